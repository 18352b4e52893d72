// Background area: lets a test have the stand-in's socket.io server emit an event to the app's
// socket clients, as the real backend does when a flight changes.
module.exports = ctx => ({
  'POST _emit': (req, q, body) => {
    ctx.io.emit(body.event, body.data);
    return [200, {clients: ctx.io.engine.clientsCount}];
  },
});
