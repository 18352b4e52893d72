// Stand-in for the shift roster (shiftallocation/...): roster entries per date with shift,
// attendance and check-in/out times, kept in memory from seed/roster.json ("day" is days from
// today at the airport, the date the app's requests send; times are local "HH:mm").
'use strict';
module.exports = ctx => {
  const seed = ctx.areaSeed('roster');
  const today = user => ctx.localTime(0, ctx.seed.airports[user.entity].time_zone).slice(0, 10);
  const addDays = (date, n) => new Date(Date.parse(date + 'T00:00:00Z') + n * 86400000).toISOString().slice(0, 10);
  const state = {}; // entity -> entries with dates resolved on first use
  function entries(user) {
    if (!state[user.entity]) {
      const day0 = today(user);
      state[user.entity] = (seed[user.entity] || {entries: []}).entries.map(e => {
        const date = addDays(day0, e.day);
        const at = t => t ? `${date}T${t}:00` : null;
        const r = Object.assign({}, e, {Date: date, check_in: at(e.check_in), check_out: at(e.check_out)});
        delete r.day;
        return setShift(user, r, e.Shift);
      });
    }
    return state[user.entity];
  }
  function setShift(user, e, shift) {
    const [start, end] = seed[user.entity].shifts[shift] || [null, null];
    const endDate = start && end < start ? addDays(e.Date, 1) : e.Date;
    return Object.assign(e, {Shift: shift, shift_id: Object.keys(seed[user.entity].shifts).indexOf(shift) + 1,
      shift_start_time: start && `${e.Date}T${start}:00`, shift_end_time: end && `${endDate}T${end}:00`,
      start_time: start, end_time: end});
  }
  const departments = user => (ctx.seed.departments || {})[user.entity] || [];
  const unauthorized = [401, {detail: 'Authentication failed'}];
  return {
    'GET shiftallocation/get-shift-roaster-data': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const from = q.get('from_date'), to = q.get('to_date'), search = (q.get('searchBy') || '').toLowerCase();
      const airlines = (q.get('airlines') || '').replace(/[\[\]]/g, '').split(',').filter(Boolean);
      const all = entries(user).filter(e => (!from || e.Date >= from) && (!to || e.Date <= to))
        .filter(e => !q.get('department_code') || e.department_code === q.get('department_code'))
        .filter(e => !q.get('shift_title') || e.Shift === q.get('shift_title'))
        .filter(e => !q.get('designation') || e.role === q.get('designation'))
        .filter(e => !airlines.length || airlines.includes(e.airline))
        .filter(e => !search || e.Employee_name.toLowerCase().includes(search) || String(e.Employee_id).includes(search));
      const size = 20, page = Number(q.get('page') || 1);
      const next = page * size < all.length ? `${ctx.base}${req.url.replace(/page=\d+/, `page=${page + 1}`)}` : null;
      const s = seed[user.entity] || {};
      return [200, {result: all.slice((page - 1) * size, page * size), links: {next},
        _meta: {designation: s.designation || [], master_shifts: Object.keys(s.shifts || {}),
          non_reported_reasons: s.non_reported_reasons || [], airlines: s.airlines || [], final_departments: departments(user)}}];
    },
    'PATCH shiftallocation/get-shift-roaster-data': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      if (!Array.isArray(body)) return [400, {message: 'A list of timings is required'}];
      for (const t of body) {
        const e = entries(user).find(x => x.id === t.id);
        if (!e) return [404, {message: `No roster entry ${t.id}`}];
        // Times arrive as "yyyy-MM-dd HH:mm:ss" and are kept in the roster's ISO form.
        e.check_in = t.check_in ? t.check_in.replace(' ', 'T') : null;
        e.check_out = t.check_out ? t.check_out.replace(' ', 'T') : null;
      }
      return [200, {status: 'success', message: 'Timings updated successfully'}];
    },
    'POST shiftallocation/mark-employee-as-absent': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const e = entries(user).find(x => x.id === body.id);
      if (!e) return [404, {message: 'Roster entry not found'}];
      e.reported = body.reported === true;
      e.comments = e.reported ? null : body.comments || null;
      return [200, {message: 'Attendance updated', data: {id: e.id, reported: e.reported, comments: e.comments}}];
    },
    'POST shiftallocation/shift_change': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const e = entries(user).find(x => x.Employee_id === body.employee_id && x.Date === body.shift_date);
      if (!e) return [404, {message: 'Roster entry not found'}];
      if (!(seed[user.entity].shifts || {})[body.shift_title]) return [400, {message: 'Unknown shift'}];
      setShift(user, e, body.shift_title);
      e.Shift_change = true;
      e.reason = body.reason;
      return [200, {message: 'Shift changed successfully'}];
    },
  };
};
