// Stand-in paths of the task dashboard, manual actions and the terminal view: each operator's
// flight and common tasks per day (seed/tasks.json), the times they are started and ended, breakdown
// reports, the airport's map layers and the resources serving a flight.
'use strict';

module.exports = ctx => {
  const seed = ctx.areaSeed('tasks');
  let zone = 'UTC'; // the signed-in user's airport zone, set by each request (the app reads times in it)
  const at = min => (min === null || min === undefined ? null : ctx.localTime(min, zone));
  // session -> {common: [...], flight: [...]} with their recorded times: each sign-in starts from the seed.
  const state = new Map();
  const unauthorized = [401, {detail: 'Authentication failed'}];

  function tasksOf(req, user) {
    const session = req.headers['session'];
    if (!state.has(session)) {
      const copy = v => JSON.parse(JSON.stringify(v || []));
      state.set(session, {common: copy(seed.common_tasks[user.username]).map(t =>
        Object.assign(t, {activity_start: null, activity_end: null})), flight: copy(seed.flight_tasks[user.username])});
    }
    return state.get(session);
  }

  // Days from today (at the airport) of a "yyyy-M-dd" date.
  function dayOf(text) {
    const [y, m, d] = String(text || '').split('-').map(Number);
    const [ty, tm, td] = at(0).slice(0, 10).split('-').map(Number);
    return Math.round((Date.UTC(y, m - 1, d) - Date.UTC(ty, tm - 1, td)) / 86400000);
  }

  // The signed-in user, with the request's times set to their airport's zone.
  function userOf(req) {
    const user = ctx.sessionUser(req);
    if (user) zone = ctx.seed.airports[user.entity].time_zone;
    return user;
  }

  // "2026-3-05 9:07:00" or "2026-03-05T09:07:00" -> "2026-03-05T09:07:00".
  function iso(text) {
    const p = /(\d+)-(\d+)-(\d+)[ T](\d+):(\d+):(\d+)/.exec(String(text || ''));
    if (!p) return null;
    const two = n => String(n).padStart(2, '0');
    return `${p[1]}-${two(p[2])}-${two(p[3])}T${two(p[4])}:${two(p[5])}:${two(p[6])}`;
  }

  function commonRow(t) {
    const done = t.activity_start && t.activity_end;
    return {flight_number: t.name, allocation_mode: 'manual', task_status: done ? 'completed' : 'pending',
      equipmentname: t.equipment, equipmentid: t.equipmentid, equipment_activity_reffer_id: t.id, logid: t.id,
      STA: at(t.start), STD: at(t.end), flogdate: t.activity_start, tlogdate: t.activity_end,
      action: done ? 'result' : t.activity_start ? 'end' : 'start', remarkstart: '',
      remarkend: done ? (t.activity_end > at(t.end) ? 'Late' : 'On time') : '', deviationend: '', data: []};
  }

  function flightRow(t, user) {
    const f = ctx.seed.flights.find(x => x.logid === t.logid && x.entity === user.entity) || {};
    return {flight_number: f.flightnoarr, flightPk: String(t.logid), logid: t.logid, Bay: f.bay, bayType: f.bay_type || '',
      flightnoarr: f.flightnoarr, flightnodep: f.flightnodep, allocation_mode: t.allocation_mode, task_status: t.task_status,
      aircraft: f.aircraft_type, Flight_Registration_number: f.aircraft ? f.aircraft.regno : '', Gate_No: t.gate,
      Routing: `${f.fromairport_iatacode}-${f.toairport_iatacode}`, STA: at(f.sta), STD: at(f.std), ETA: at(f.eta), ETD: at(f.etd),
      On_Block: at(f.on_block_time), Off_Block: at(f.off_block_time), flight_status: t.task_status,
      operation: t.operation.map(o => Object.assign({}, o, {data: o.data.map(d => Object.assign({}, d, {
        flightno: f.flightnoarr, suggestedstart: at(d.suggestedstart), suggestedend: at(d.suggestedend),
        flogdate: d.flogdate || null, tlogdate: d.tlogdate || null}))}))};
  }

  function allocation(t, user) {
    return {dev_id: t.equipmentid, employee_id: user.id, id: t.id, entity: 1, airport: 1, date: at(t.start).slice(0, 10),
      shift_title: 'Morning', team_flight_number: t.name, activity_start: t.activity_start, activity_end: t.activity_end,
      member_name: `${user.first_name} ${user.last_name}`, equipment_sta: at(t.start), equipment_std: at(t.end), sla_id: 0,
      start_time: at(t.start - 60), end_time: at(t.end + 60)};
  }

  return {
    'GET flights/tasks_view': (req, q) => {
      const user = userOf(req);
      if (!user) return unauthorized;
      const day = dayOf(q.get('allocation_date')), mine = tasksOf(req, user);
      const shifts = (seed.shifts[user.username] || []).filter(s => s.day === day).map(s => ({
        shift_title: s.title, start_time: at(s.start).slice(11, 16), end_time: at(s.end).slice(11, 16),
        shift_start_time: at(s.start), shift_end_time: at(s.end), ot_data: {}}));
      const alerts = (seed.operator_alerts[user.username] || []).filter(a => a.day === day);
      return [200, {result: {shfit_info: shifts, Alerts: alerts, airlines: [],
        Flight_level_tasks: mine.flight.filter(t => t.day === day).map(t => flightRow(t, user)),
        Common_level_tasks: mine.common.filter(t => t.day === day).map(commonRow)}}];
    },
    // The calendar: the operator's shift on each day between two dates.
    'GET flights/tasks_view_roaster': (req, q) => {
      const user = userOf(req);
      if (!user) return unauthorized;
      const from = dayOf(q.get('from_date')), to = dayOf(q.get('to_date'));
      const data = {};
      for (const s of (seed.shifts[user.username] || []).filter(x => x.day >= from && x.day <= to)) {
        const date = at(s.start).slice(0, 10);
        (data[date] = data[date] || []).push({date, shift_title: s.title, shift_start_time: at(s.start), shift_end_time: at(s.end),
          start_time: at(s.start), end_time: at(s.end), check_in: null, check_out: null, ot_details: [], calendar_color_code: '#2e7d32'});
      }
      return [200, {status: true, data}];
    },
    'GET get_operator_alerts': (req, q) => {
      const user = userOf(req);
      if (!user) return unauthorized;
      const day = dayOf(q.get('date'));
      return [200, {alerts: (seed.operator_alerts[user.username] || []).filter(a => a.day === day).map(a => a.message)}];
    },
    // A flight task's step started or ended: the first call stamps its start, the next its end.
    'POST activity': (req, q, body) => {
      if (body.logId === undefined) return; // a turnaround activity (turnaround.js)
      const user = userOf(req);
      if (!user) return unauthorized;
      for (const t of tasksOf(req, user).flight) for (const o of t.operation) for (const d of o.data) {
        if (String(d.logid) !== String(body.logId)) continue;
        if (!d.flogdate) d.flogdate = at(0); else if (!d.tlogdate) d.tlogdate = at(0);
        if (t.operation.every(x => x.data.every(y => y.tlogdate))) t.task_status = 'completed';
        return [200, {status: 'success'}];
      }
      return [404, {detail: 'No such task'}];
    },
    // Common tasks: the task view posts JSON (logid), the manual-actions screen a form (id).
    'GET shift-allocation/mobile_common_task': (req, q) => {
      const user = userOf(req);
      if (!user) return unauthorized;
      const day = dayOf(q.get('date'));
      return [200, {all_allocations: tasksOf(req, user).common.filter(t => t.day === day).map(t => allocation(t, user)), message: 'success'}];
    },
    'POST shift-allocation/mobile_common_task': (req, q, body) => {
      const user = userOf(req);
      if (!user) return unauthorized;
      const form = body.raw !== undefined ? Object.fromEntries(new URLSearchParams(body.raw)) : body;
      const task = tasksOf(req, user).common.find(t => String(t.id) === String(form.id !== undefined ? form.id : form.logid));
      if (!task) return [404, {detail: 'No such task'}];
      if (form.activity_start) task.activity_start = iso(form.activity_start);
      if (form.activity_end) task.activity_end = iso(form.activity_end);
      return [200, {completed: Boolean(task.activity_start && task.activity_end), status: 'success'}];
    },
    'GET user-policies': req => {
      const user = userOf(req);
      return user ? [200, (seed.policies || {})[user.entity] || {}] : unauthorized;
    },
    'GET airports/layers': req => {
      const user = userOf(req);
      return user ? [200, seed.layers[user.entity] || []] : unauthorized;
    },
    // The flight lists, with each flight's turnaround resources; logIds picks flights by id.
    'GET flights/ongoing': (req, q) => {
      userOf(req);
      const ids = (q.get('logIds') || '').split(',').filter(Boolean);
      const [status, page] = ctx.flightPage(req, q, f => ids.length ? ids.includes(String(f.logid))
        : q.get('non_operational_flights') === 'true' ? f.non_operational
          : !f.non_operational && 'on_block_time' in f && !('off_block_time' in f));
      if (status !== 200) return [status, page];
      for (const f of page.flights) {
        const ops = seed.turnaround[String(f.logid)];
        if (ops) f.turnaroundoperations = Object.assign({}, ops, {operations: ops.operations.map(o => Object.assign({}, o, {
          suggestedstart: at(o.suggestedstart), suggestedend: at(o.suggestedend), data: o.data.map(d => Object.assign({}, d, {
            suggestedstart: at(d.suggestedstart), suggestedend: at(d.suggestedend), flogdate: at(d.flogdate), tlogdate: at(d.tlogdate)}))}))});
      }
      return [200, page];
    },
    'GET equipment-manpower_beacon': (req, q) => {
      if (!userOf(req)) return unauthorized;
      return [200, seed.beacons[String(q.get('logid'))] || []];
    },
  };
};
