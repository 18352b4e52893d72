// Stand-in for the TRC report (GET/POST {P}/trc-form): each flight's report, section by section,
// with its signature and submit state, kept in memory from seed/trc.json (keyed by flight logid).
'use strict';
module.exports = ctx => {
  const forms = ctx.areaSeed('trc');
  const empty = () => ({trc_status: null, ARRIVALS: {}, DEPARTURES: {}, CHECK_LISTS: {}, TAT: {}, SLA: {}, SIGNATURE: {}});
  const form = pk => (forms[pk] = forms[pk] || empty());
  // data_type -> [section kept, key of the section in the posted body]
  const sections = {ARRIVALS: ['ARRIVALS', 'ARRIVALS'], DEPARTURES: ['DEPARTURES', 'DEPARTURES'],
    CHECKLIST: ['CHECK_LISTS', 'CHECKLIST'], TAT: ['TAT', 'TAT'], SLA: ['SLA', 'SLA'], SIGNATURE: ['SIGNATURE', 'SIGNATURE']};
  // The flight lists carry each flight's report state.
  for (const f of ctx.seed.flights) {
    Object.defineProperty(f, 'trc_status', {enumerable: true, get: () => (forms[f.logid] || {}).trc_status ?? null});
  }
  return {
    'GET trc-form': (req, q) => {
      if (!ctx.sessionUser(req)) return [401, {detail: 'Authentication failed'}];
      return [200, form(q.get('flight_pk'))];
    },
    'POST trc-form': (req, q, body) => {
      if (!ctx.sessionUser(req)) return [401, {detail: 'Authentication failed'}];
      if (body.flight_pk == null || body.flight_pk < 0) return [400, {message: 'flight_pk is required'}];
      const f = form(body.flight_pk);
      if (body.data_type === 'ALL') {
        for (const [s] of Object.values(sections)) if (body[s]) f[s] = Object.assign(f[s] || {}, body[s]);
        f.trc_status = 'submitted';
        return [200, {message: 'Submit Successfully'}];
      }
      const sec = sections[body.data_type];
      if (!sec || !body[sec[1]]) return [400, {message: 'Unknown data_type'}];
      // The departure tab posts its outgoing and pax parts separately: each adds to the section.
      f[sec[0]] = Object.assign(f[sec[0]] || {}, body[sec[1]]);
      if (f.trc_status !== 'submitted') f.trc_status = 'draft';
      return [200, {message: 'Save Successfully'}];
    },
  };
};
