// Stand-in paths of the alerts list and the smart alerts: the day's alerts paged, the smart alerts
// of all flights or of one flight, and each smart alert's detail with its acknowledgement, actions,
// remarks with photos, assignment and history (seed/alerts.json, seed.json's smart_alerts).
// A smart alert's state lives with the session that changes it, so each sign-in starts from the seed.
'use strict';

module.exports = ctx => {
  const seed = ctx.areaSeed('alerts');
  const unauthorized = [401, {detail: 'Authentication failed'}];
  const states = new Map(); // session -> Map(alert_id -> {is_acknowledged, is_closed, assigned_to, ...})

  function stateOf(req, alert) {
    const session = req.headers['session'];
    if (!states.has(session)) states.set(session, new Map());
    const mine = states.get(session);
    if (!mine.has(alert.alert_id)) {
      mine.set(alert.alert_id, {is_acknowledged: alert.is_acknowledged, is_closed: alert.is_closed,
        assigned_to: null, assigned_by: null, current_alert_state: 'Open', history: [], remarks: []});
    }
    return mine.get(alert.alert_id);
  }

  const flightOf = alert => ctx.seed.flights.find(f => f.logid === ((seed.details[alert.alert_id] || {}).logid));
  const categoryOf = f => !f ? null : 'off_block_time' in f ? 'departed_type' : 'on_block_time' in f ? 'ongoing_type' : 'incoming_type';

  function alertsOf(req, user) {
    return (ctx.seed.smart_alerts || []).filter(a => a.entity === user.entity)
      .map(a => Object.assign({}, a, (({is_acknowledged, is_closed}) => ({is_acknowledged, is_closed}))(stateOf(req, a))));
  }

  function find(req, user, alertId) {
    return (ctx.seed.smart_alerts || []).find(a => a.entity === user.entity && String(a.alert_id) === String(alertId));
  }

  function addHistory(req, alert, user, text, remarks, media) {
    const s = stateOf(req, alert);
    s.history.unshift({status: s.current_alert_state, time: ctx.localTime(0, ctx.seed.airports[user.entity].time_zone),
      task_description: `${text} by ${user.first_name} ${user.last_name}`, history_id: s.history.length + 1,
      is_image_captured: media.length > 0, remarks: remarks || '', media, imageItem: [], fileItems: []});
  }

  return {
    'GET public/alert-filters-master': req => ctx.sessionUser(req) ? [200, seed.filters] : unauthorized,
    // The day's alerts of a type, newest first, a page at a time.
    'GET alerts': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const tz = ctx.seed.airports[user.entity].time_zone; // the app asks for the airport's day
      // The seed's alerts are the day's: one dated before the airport's midnight is put at midnight.
      const now = ctx.localTime(0, tz), midnight = -(now.slice(11, 13) * 60 + +now.slice(14, 16));
      const at = a => ctx.localTime(Math.max(a.minutes, midnight), tz);
      const all = seed.alerts.filter(a => a.entity === user.entity && (!q.get('subType') || a.subType === q.get('subType'))
        && (!q.get('date') || at(a).startsWith(q.get('date'))))
        .sort((a, b) => b.minutes - a.minutes);
      const size = Number(q.get('page_size') || 15), page = Number(q.get('page') || 1);
      const result = all.slice((page - 1) * size, page * size).map(a => ({id: a.id, type: a.type, subType: a.subType,
        severity: a.severity, message: a.message, createdOn: at(a)}));
      const next = page * size < all.length ? `${ctx.base}${req.url.replace(/page=\d+/, `page=${page + 1}`)}` : null;
      return [200, {count: all.length, links: {next}, result}];
    },
    // All smart alerts, or one flight's (flightPk with single_flight_data), of a flight category.
    'GET all_smart_alerts': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const single = q.get('single_flight_data') === 'true', category = q.get('category');
      const data = alertsOf(req, user).filter(a => !single || String((flightOf(a) || {}).logid) === q.get('flightPk'))
        .filter(a => !category || categoryOf(flightOf(a)) === category);
      return [200, {count: data.length, data}];
    },
    'GET smart_alert_view': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const alert = find(req, user, q.get('alert_id'));
      if (!alert) return [404, {message: 'No such alert'}];
      const s = stateOf(req, alert), d = seed.details[alert.alert_id] || {}, f = flightOf(alert) || {};
      const tz = ctx.seed.airports[user.entity].time_zone, created = ctx.localTime(d.minutes || 0, tz);
      const updates = s.history.filter(h => h.task_description.startsWith('Acknowledged'))
        .map(h => ({messageType: 'update', actionText: 'Acknowledged', senteTime: h.time, acknowledgedBy: `${user.first_name} ${user.last_name}`, histories: []}));
      return [200, Object.assign({}, alert, {is_acknowledged: s.is_acknowledged, is_closed: s.is_closed,
        current_alert_state: s.current_alert_state, alert_state_color: s.is_acknowledged ? '#2e7d32' : '#ffbf00',
        assigned_to: s.assigned_to, assigned_by: s.assigned_by, roles: seed.roles[user.entity] || [], createdAt: created,
        incidentRemarks: d.incidentRemarks || '',
        histories: [{messageType: 'task', actionText: alert.alert_name, senteTime: created, histories: []}].concat(updates),
        alertDetail: {task_code: d.task_code, std: f.std === undefined ? '' : ctx.localTime(f.std, tz), flight_name: f.flightnoarr,
          destination_airport: f.toairport_iatacode, flight_arr_id: f.logid},
        task_history: s.history})];
    },
    // Acknowledge.
    'POST smart_alert_view': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const alert = find(req, user, body.alert_id);
      if (!alert) return [404, {message: 'No such alert'}];
      const s = stateOf(req, alert);
      if (s.is_acknowledged) return [400, {message: 'Already acknowledged'}];
      Object.assign(s, {is_acknowledged: true, current_alert_state: body.state || 'Acknowledged'});
      addHistory(req, alert, user, 'Acknowledged', body.remarks, []);
      return [200, {message: 'Acknowledged'}];
    },
    'POST SmartAlerts/ActionTaken': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const alert = find(req, user, body.alert_id);
      if (!alert) return [404, {message: 'No such alert'}];
      if (!stateOf(req, alert).is_acknowledged) return [400, {message: 'Acknowledge the alert first'}];
      stateOf(req, alert).current_alert_state = 'Action Taken';
      addHistory(req, alert, user, 'Action taken', body.remarks, []);
      return [200, {message: 'Action saved'}];
    },
    'POST SmartAlerts/smartalertl3action': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const alert = find(req, user, body.alert_id);
      const role = (seed.roles[user.entity] || []).find(r => r.role_code === body.role_code);
      if (!alert || !role) return [404, {message: 'No such alert or role'}];
      Object.assign(stateOf(req, alert), {assigned_to: role.role_name, assigned_by: `${user.first_name} ${user.last_name}`});
      addHistory(req, alert, user, `Assigned to ${role.role_name}`, body.remarks, []);
      return [200, {message: 'Assigned'}];
    },
    // A remark with photos and files (multipart).
    'POST SmartAlerts/add-images-comment': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const {field, files: named} = ctx.multipart(body.raw), files = named(), remarks = field('remarks');
      const alert = find(req, user, field('alert_id'));
      if (!alert) return [404, {message: 'No such alert'}];
      if (!remarks && !files.length) return [400, {message: 'Empty remarks cannot be saved'}];
      const media = files.map(name => ({original_url: `${ctx.base}/media/${name}`, thumbnail_url: `${ctx.base}/media/${name}`,
        compressed_url: null, url_type: 'image'}));
      stateOf(req, alert).remarks.push({remarks, media});
      addHistory(req, alert, user, 'Remark added', remarks, media);
      return [200, {message: 'Remark saved'}];
    },
    'GET smart_alert_remarks': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const alert = find(req, user, q.get('alert_id'));
      return alert ? [200, {data: stateOf(req, alert).remarks}] : [404, {message: 'No such alert'}];
    },
  };
};
