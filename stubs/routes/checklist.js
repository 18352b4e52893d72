// Stand-in paths of the turnaround checklist (dashboard version 3, AirAsiaTurnAroundActivity):
// each flight's checklist (times, crew, equipment, images, signatures, remarks, submit state) is
// kept in memory, built first from seed/checklist.json and the flight in seed.json, and the
// screen's GETs answer from it. Times in the seed are minutes from now, in the airport's zone.
'use strict';

module.exports = ctx => {
  const seed = ctx.areaSeed('checklist');
  const SECTIONS = ['BEFORE_ARRIVAL', 'TURNAROUND', 'POST_DEPARTURE'];
  const lists = new Map(); // flight pk -> checklist
  let nextId = 70000;

  const zone = user => ctx.seed.airports[user.entity].time_zone;
  const now = user => ctx.localTime(0, zone(user));
  const denied = [401, {message: 'Authentication failed'}];

  function checklist(pk, user) {
    if (lists.has(pk)) return lists.get(pk);
    const flight = ctx.seed.flights.find(f => f.logid === pk && f.entity === user.entity);
    if (!flight) return null;
    const s = seed.flights[String(pk)] || {};
    const at = m => (m == null ? null : ctx.localTime(m, zone(user)));
    const c = {pk, flight, status: {BEFORE_ARRIVAL: false, TURNAROUND: false, POST_DEPARTURE: false},
      signatures: [], images: {BEFORE_ARRIVAL: [], TURNAROUND: [], POST_DEPARTURE: []}};
    for (const sec of SECTIONS) {
      c[sec] = {};
      for (const [key, a] of Object.entries((s[sec]) || {})) {
        c[sec][key] = {code: a.code, equip_id: null, function: a.function || null, activity_time: at(a.minutes),
          cmp: a.cmp, linking_activities: [], count: a.count ?? null, end_equip_id: null};
      }
    }
    const crew = r => ({cmp: r.cmp, equip_id: r.equip_id, signed_name: r.signed_name, start: at(r.minutes), end: null});
    c.crewArrival = (s.crew_arrival || []).map(crew);
    c.crewDeparture = (s.crew_departure || []).map(r => Object.assign(crew(r), {start: null, end: at(r.minutes)}));
    c.equipment = (s.equipment || []).map(e => ({code: e.code, equip_id: e.equip_id, equipment_name: e.equipment_name,
      function: e.function, count: 0, start: at(e.minutes), dev_id: e.dev_id}));
    c.comments = (s.comments || []).map(m => ({category: m.category, created_at: at(m.minutes), log_id: nextId++,
      message: m.message, type: m.type, user_name: m.user_name}));
    lists.set(pk, c);
    return c;
  }

  // The flight as the checklist's flight_data block carries it.
  // The flight's times, in minutes from now (the other numbers are ids and counts).
  const TIMES = ['eta', 'etd', 'sta', 'std', 'on_block_time', 'off_block_time', 'ata', 'atd', 'tobt', 'pobt'];
  function flightData(c, user) {
    const f = c.flight, out = {logid: f.logid, flight_arrival_id: f.logid * 10 + 1, flight_departure_id: f.logid * 10 + 2,
      alerts_count: 0};
    for (const [k, v] of Object.entries(f)) {
      if (k === 'entity' || k === 'logid') continue;
      out[k] = TIMES.includes(k) ? ctx.localTime(v, zone(user)) : v;
    }
    return out;
  }

  function entry(c, key) {
    for (const sec of SECTIONS) if (c[sec][key]) return [sec, c[sec][key]];
    return [null, null];
  }

  const reply = (c, user) => Object.assign({
    BEFORE_ARRIVAL: c.BEFORE_ARRIVAL, TURNAROUND: c.TURNAROUND, POST_DEPARTURE: c.POST_DEPARTURE,
    before_arrival_status: c.status.BEFORE_ARRIVAL, turnaround_status: c.status.TURNAROUND,
    post_departure_status: c.status.POST_DEPARTURE,
    CREN_BEFORE_ARRIVAL: c.crewArrival, CREN_POST_DEPARTURE: c.crewDeparture, arrival_activities: c.equipment,
    comments: c.comments, signature: c.signatures, write: seed.write, images: c.images,
    flight_data: flightData(c, user)});

  // A crew sign-in/off, equipment arrival, activity time or cargo count; or a signature, submit or
  // remark of a section.
  function post(req, q, body) {
    if (typeof body.lock === 'boolean') return; // a flight's lock (flight_actions.js)
    const user = ctx.sessionUser(req);
    if (!user) return denied;
    const c = checklist(Number(body.flight_pk), user);
    if (!c) return [404, {message: 'No such flight'}];
    const name = `${user.first_name} ${user.last_name}`;
    if (body.type === 'sign') {
      c.signatures.push({category: body.category, created_at: now(user), user_name: name, signature: body.sign,
        log_id: nextId++, type: 'sign', signed_view: true});
      return [200, {signatures: c.signatures}];
    }
    if (body.type === 'submit') {
      if (!(body.category in c.status)) return [400, {message: 'Unknown section'}];
      c.status[body.category] = true;
      return [200, {type: 'submit', category: body.category, message: 'Submitted', log_id: nextId++}];
    }
    if (body.type) {
      let comment = c.comments.find(m => m.type === body.type);
      if (!comment) c.comments.push(comment = {category: 'POST_DEPARTURE', type: body.type, log_id: nextId++});
      Object.assign(comment, {message: body.message, created_at: now(user), user_name: name});
      return [200, {type: body.type, category: comment.category, message: body.message, log_id: comment.log_id}];
    }
    if (body.code === 'CREN') {
      const list = body.start ? c.crewArrival : c.crewDeparture;
      let row = list.find(r => r.equip_id === body.equip_id);
      if (!row) list.push(row = {cmp: body.start ? 'BEFORE_ARRIVAL' : 'POST_DEPARTURE', equip_id: nextId++, start: null, end: null});
      Object.assign(row, {signed_name: body.signed_name}, body.start ? {start: body.start} : {end: body.end});
      return [200, row];
    }
    if (String(body.code || '').includes('EUPI')) {
      let row = c.equipment.find(e => e.equip_id === body.equip_id && body.equip_id);
      if (!row) c.equipment.push(row = {code: body.code, equip_id: nextId++, count: 0});
      Object.assign(row, {equipment_name: body.dev_name, function: body.function, dev_id: body.dev_id, start: body.start});
      return [200, {start: row.start, dev_name: row.equipment_name, equip_id: row.equip_id, dev_id: row.dev_id,
        code: row.code, function: row.function}];
    }
    const [, a] = entry(c, body.binding_key);
    if (!a) return [200, {status: false, message: [`${body.binding_key} is not an activity of this flight`],
      binding_keys: [body.binding_key]}];
    if (body.count != null || ['CGOW', 'CGOP'].includes(body.code)) a.count = body.count ?? 0;
    else a.activity_time = body.activity_time || body.start || body.end;
    if (a.equip_id == null) a.equip_id = nextId++;
    return [200, {status: true, code: a.code, activity_time: body.activity_time ?? null, start: body.start ?? null,
      end: body.end ?? null, equip_id: a.equip_id, function: a.function, cmp: a.cmp, validation_codes: [],
      count: a.count ?? 0, end_equip_id: a.end_equip_id ?? 0}];
  }

  // The version-4 flight cards' forms of the taap paths are flightcards.js's.
  const notV4 = h => (req, q, body) => ((ctx.sessionUser(req) || {}).dashboard_version === 4 ? undefined : h(req, q, body));
  return {
    'GET taap': notV4((req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const c = checklist(Number(q.get('logids')), user);
      return c ? [200, reply(c, user)] : [404, {message: 'No such flight'}];
    }),
    'POST taap': notV4(post),
    // Clears an activity time (by code, or the activity's log id), or a signature (log_id alone).
    'DELETE taap': notV4((req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const logId = Number(q.get('log_id'));
      const code = q.get('code');
      if (!q.has('flightPk')) {
        for (const c of lists.values()) c.signatures = c.signatures.filter(s => s.log_id !== logId);
        return [200, {status: true, log_id: logId}];
      }
      const c = checklist(Number(q.get('flightPk')), user);
      if (!c) return [404, {message: 'No such flight'}];
      if (String(code).includes('EUPI')) {
        c.equipment = c.equipment.filter(e => e.equip_id !== logId);
        return [200, {status: true, log_id: logId, code}];
      }
      // The screen sends the field's key (e.g. CIC_start) as code.
      const [, a] = entry(c, code);
      if (!a || !a.activity_time) return [200, {status: false, message: `${code} has no time to clear`}];
      a.activity_time = null;
      return [200, {status: true, log_id: logId, code}];
    }),
    'GET equipment-list': req => ctx.sessionUser(req) ? [200, seed.equipment_list] : denied,
    'GET taap-images': notV4((req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const c = checklist(Number(q.get('flightPk')), user);
      if (!c) return [404, {message: 'No such flight'}];
      const category = q.get('category');
      return [200, {images: category ? {[category]: c.images[category] || []} : c.images}];
    }),
    'DELETE taap-images': notV4((req, q) => {
      if (!q.has('flightPk')) return; // a flight's pictures (flight_actions.js)
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const c = checklist(Number(q.get('flightPk')), user);
      if (!c) return [404, {message: 'No such flight'}];
      const category = q.get('category');
      c.images[category] = (c.images[category] || []).filter(i => i.log_id !== Number(q.get('logid')));
      return [200, {images: {[category]: c.images[category]}}];
    }),
    // A photo of an activity (multipart): kept under its section, shown by GET taap-images.
    'POST activity-image-upload': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const {field, files: named} = ctx.multipart(body.raw);
      const section = field('operation_type');
      if (!['BEFORE_ARRIVAL', 'TURNAROUND', 'POST_DEPARTURE'].includes(section)) return; // flight_actions.js
      const c = checklist(Number(field('flightPk')), user);
      if (!c) return [404, {message: 'No such flight'}];
      const files = named('image');
      for (const file of files) {
        (c.images[section] = c.images[section] || []).push({url: `${ctx.base}/media/${encodeURIComponent(file)}`,
          time: now(user), log_id: nextId++, activity_name: field('operation_code')});
      }
      return [200, {status: true, count: files.length, images: c.images[section] || []}];
    },
  };
};
