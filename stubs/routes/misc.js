// Drawer screens: the public METAR lookup by station code, broadcast messages (kept in memory and
// sent to every socket client as the "broadcast" event) and the nearby Wi-Fi networks that the
// app's posting service reports.
module.exports = ctx => {
  const seed = ctx.areaSeed('misc');
  const messages = [];
  const wifi = [];
  return {
    // Public: the app sends no session with it.
    'GET public/weather': (req, q) => {
      const w = seed.weather.find(s => s.iata === String(q.get('iata') || '').trim().toUpperCase());
      if (!w) return [404, 'ICAO Not Found'];
      const {minutes_ago, iata, ...fields} = w;
      return [200, Object.assign(fields, {time: ctx.localTime(-minutes_ago, 'UTC')})];
    },
    'POST broadcast-msg': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return [401, {detail: 'Authentication failed'}];
      if (!body.msg) return [400, {detail: 'msg is required'}];
      const message = {id: messages.length + 1, Text: body.msg,
        Time: ctx.localTime(0, ctx.seed.airports[user.entity].time_zone),
        user: {id: user.id, first_name: user.first_name, last_name: user.last_name, username: user.username}};
      messages.push(message);
      ctx.io.emit('broadcast', message);
      return [200, {detail: 'Message sent', data: message}];
    },
    'POST wifi/data': (req, q, body) => {
      if (!ctx.sessionUser(req)) return [401, {detail: 'Authentication failed'}];
      if (!Array.isArray(body)) return [400, {detail: 'a list is required'}];
      wifi.push(...body);
      return [200, {detail: 'Saved', count: body.length}];
    },
  };
};
