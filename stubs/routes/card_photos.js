// The flight cards' activity photo upload (flightcards.js): a module whose name comes first, so the
// upload is asked here before the checklist's and flight actions' uploads, which take any other.
'use strict';
module.exports = ctx => ({'POST activity-image-upload': (...a) => ctx.cardPhotoUpload(...a)});
