// Turnaround flight cards (dashboard version 4): each flight's activities with their times,
// equipment, photos, remarks and ADS marks, its signatures and submit state, kept in memory and
// seeded from seed/flightcards.json (times there are minutes from now). Paths under {P}/.
'use strict';
module.exports = ctx => {
  const seed = ctx.areaSeed('flightcards');
  const cards = new Map(); // "entity:logid" -> {operations, signatures, submit}
  let nextId = 9000;
  const denied = [401, {detail: 'Authentication failed'}];

  const TIMES = ['eta', 'etd', 'sta', 'std', 'on_block_time', 'off_block_time', 'ata', 'atd', 'tobt', 'pobt'];
  function tz(user) { return ctx.seed.airports[user.entity].time_zone; }
  function now(user) { return ctx.localTime(0, tz(user)); }

  // Only the user's entity and airport matter here.
  function card(user, logid) {
    const key = `${user.entity}:${logid}`;
    if (!cards.has(key)) {
      const ops = JSON.parse(JSON.stringify(seed.operations[String(logid)] || []));
      for (const op of ops) {
        op.data = op.data.map(a => {
          const row = Object.assign({activity_time: '', write: true, view_types: 1, start_equip_id: 0, end_equip_id: 0,
            equip_ids: [], images: null, remarks: null, send_smart_alert: 0, additional_activity: false,
            ealType: null, equipment_name: null, dev_id: null, tlogdate: null, flogdate: null}, a);
          for (const k of ['flogdate', 'tlogdate', 'start_pts_time', 'end_pts_time']) {
            if (typeof row[k] === 'number') row[k] = ctx.localTime(row[k], tz(user));
          }
          row.equip_id = row.flogdate || row.tlogdate ? nextId++ : 0;
          if (row.images) row.images = row.images.map(u => `${ctx.base}/${u}`);
          return row;
        });
      }
      cards.set(key, {operations: ops, signatures: [], submit: []});
    }
    return cards.get(key);
  }

  const done = a => Boolean(a.cmp === 'start' ? a.flogdate : a.tlogdate);

  function find(c, pred) {
    for (const op of c.operations) {
      const i = op.data.findIndex(pred);
      if (i >= 0) return {op, i, act: op.data[i]};
    }
    return null;
  }

  // The row as the save replies give it back: images as objects, equipment name as dev_name.
  function row(a) {
    return Object.assign({}, a, {dev_name: a.equipment_name, delay: '', validation_status: false,
      images: (a.images || []).map(url => ({url})), remarks: a.remarks || [],
      send_json: {equipment_details: []}, is_flight_ardt: false, incoming_flights: false, available_merged_id: 0});
  }

  function userName(user) { return `${user.first_name} ${user.last_name}`; }

  // Saves, edits, clears or deletes one activity, as the ActivityPostEntity asks; a start or stop
  // may bring photos (images, their urls).
  function saveActivity(user, b, images = []) {
    const c = card(user, b.flight_pk);
    const hit = find(c, a => (b.equip_id ? a.equip_id === b.equip_id : a.code === b.code));
    if (!hit) return [404, {message: 'Activity not found'}];
    const a = hit.act;
    if (b.task === 'delete') { hit.op.data.splice(hit.i, 1); return [200, {message: 'Deleted'}]; }
    if (b.task === 'clear') {
      Object.assign(a, {flogdate: null, tlogdate: null, remarks: null});
      return [200, row(a)];
    }
    if (b.remarks) { a.remarks = b.remarks; return [200, row(a)]; }
    const from = b.flogdate ?? a.flogdate, to = b.tlogdate ?? a.tlogdate;
    if (from && to && to < from) {
      return [200, {validation_status: true, messages: [`${a.function}: end time is before the start time`]}];
    }
    Object.assign(a, {flogdate: from, tlogdate: to, ealType: 'MOBILE'});
    if (images.length) a.images = (a.images || []).concat(images);
    if (b.dev_name) Object.assign(a, {equipment_name: b.dev_name, dev_id: b.dev_id, staff_name: b.staff_name, position: b.equip_position});
    if (!a.equip_id) a.equip_id = nextId++;
    return [200, row(a)];
  }

  function signOrSubmit(user, b) {
    const c = card(user, b.flight_pk);
    const entry = {category: b.category, created_at: now(user), user_name: userName(user), signature: b.sign ? 'signed' : null,
      log_id: c.signatures.length + c.submit.length + 1, type: b.type, signed_view: true};
    if (b.type === 'sign') { c.signatures.push(entry); return [200, {signatures: c.signatures}]; }
    if (!c.signatures.length) return [400, {message: 'Sign the form before submitting it'}];
    c.submit.push(entry);
    return [200, {submit: [entry]}];
  }

  // The dashboard's flight lists carry each flight's activity counts (done of total) and whether
  // its departure activities are all done (is_flight_ardt).
  for (const f of ctx.seed.flights) {
    const ops = () => card({entity: f.entity}, f.logid).operations;
    const all = () => ops().flatMap(op => op.data);
    const departure = () => ops().filter(op => op.category_split_type === 'DEPARTURE').flatMap(op => op.data);
    Object.defineProperties(f, {
      totalActivitiesCount: {enumerable: true, get: () => all().length},
      count: {enumerable: true, get: () => all().filter(done).length},
      is_flight_ardt: {enumerable: true, get: () => departure().length > 0 && departure().every(done)},
    });
  }

  // A photo's id (log_id), given once per url.
  const imageIds = new Map();
  const imageId = url => imageIds.get(url) || imageIds.set(url, nextId++).get(url);

  // A v4 user's activity photos (multipart, request_from "taap"), added to the activity's images;
  // the reply gives them all. The checklist and flight actions, asked first, pass these on.
  const photos = p => p.files('image').map(name => `${ctx.base}/media/${encodeURIComponent(name)}`);

  const cardPhotoUpload = (req, q, body) => {
    const u = ctx.sessionUser(req);
    const p = ctx.multipart(body.raw);
    if (!u || u.dashboard_version !== 4 || p.field('request_from') !== 'taap') return;
    const hit = find(card(u, Number(p.field('flightPk'))), a => a.equip_id === Number(p.field('equip_activity_id')));
    if (!hit) return [404, {message: 'Activity not found'}];
    hit.act.images = (hit.act.images || []).concat(photos(p));
    return [200, {message: 'Uploaded', images: hit.act.images.map(url => ({url}))}];
  };

  const withUser = fn => (req, q, body) => { const u = ctx.sessionUser(req); return u ? fn(u, q, body, req) : denied; };

  return {
    'POST activity-image-upload': cardPhotoUpload,
    'GET taap': withUser((u, q) => {
      const logid = Number(q.get('logids'));
      const flight = ctx.seed.flights.find(f => f.entity === u.entity && f.logid === logid);
      if (!flight) return [404, {message: 'Flight not found'}];
      const c = card(u, logid);
      const flight_data = {};
      for (const [k, v] of Object.entries(flight)) if (k !== 'entity') flight_data[k] = TIMES.includes(k) ? ctx.localTime(v, tz(u)) : v;
      const operations = c.operations.map(op => Object.assign({}, op, {actual_count: op.data.filter(done).length,
        total_count: op.data.length, is_submited: c.submit.length > 0, signatures: []}));
      return [200, {operations, flight_data, signature: c.signatures, submit: c.submit,
        is_signed: c.signatures.length > 0, is_submitted: c.submit.length > 0}];
    }),
    // Multipart: an activity started from the camera, its data with the photos taken first.
    'POST taap': withUser((u, q, b) => {
      if (!b.raw) return (b.type === 'sign' || b.type === 'submit') ? signOrSubmit(u, b) : saveActivity(u, b);
      const p = ctx.multipart(b.raw);
      return saveActivity(u, JSON.parse(p.field('data') || '{}'), photos(p));
    }),
    'PATCH taap': withUser((u, q, b) => saveActivity(u, b)),
    'DELETE taap': withUser((u, q) => q.get('data') ? saveActivity(u, JSON.parse(q.get('data'))) : [400, {message: 'data required'}]),
    // The flight cards' equipment popup asks with Version 5; the turnaround screen's list is turnaround.js's.
    'GET equipment-type-list': (req, q, b) => req.headers.version !== '5' ? undefined
      : withUser((u, q) => [200, {data: seed.equipment[q.get('code')] || [], suggested_equipments: []}])(req, q, b),
    'GET tApp/all_tasks': withUser(() => [200, {data: seed.tasks, meta: seed.categories}]),
    // A new task (by its operation's hash) or a copy of one (by its operation's category).
    'POST tApp/all_tasks': withUser((u, q, b) => {
      const c = card(u, b.flight_pk);
      const op = c.operations.find(o => (b.hash != null ? o.hash === b.hash : o.category_split_type === b.task_category));
      if (!op || !b.function) return [400, {message: 'Task or category missing'}];
      const a = {code: b.code || `ADHOC${nextId}`, function: b.function, cmp: 'both', start_button: 'Start', end_button: 'Stop',
        critical_activity: false, equipment_popup: false, capture_image: false, tag_color: '#757575', activity_time: '',
        write: true, view_types: 1, start_equip_id: 0, end_equip_id: 0, equip_id: nextId++, equip_ids: [], images: null,
        remarks: null, send_smart_alert: 0, ealType: 'Adhoc', additional_activity: b.task_category === 'ads',
        flogdate: null, tlogdate: null, equipment_name: null, dev_id: null};
      op.data.push(a);
      return [200, {message: 'Task added', data: a}];
    }),
    'POST mark-add-service': withUser((u, q, b) => {
      for (const c of cards.values()) {
        const hit = find(c, a => a.equip_id === b.activity_id);
        if (hit) { hit.act.additional_activity = b.ads_service; return [200, {message: 'Updated'}]; }
      }
      return [404, {message: 'Activity not found'}];
    }),
    'GET taap-images': withUser((u, q) => {
      const hit = find(card(u, Number(q.get('flightPk'))), a => a.code === q.get('activity_code'));
      return [200, {images: (hit && hit.act.images || []).map(url => ({url, time: null, log_id: imageId(url), activity_name: hit.act.function}))}];
    }),
    // The photos of image_ids ("[12,15]").
    'DELETE taap-images': withUser((u, q) => {
      const hit = find(card(u, Number(q.get('flightPk'))), a => a.code === q.get('activity_code'));
      const ids = JSON.parse(q.get('image_ids') || '[]');
      if (hit) hit.act.images = (hit.act.images || []).filter(url => !ids.includes(imageId(url)));
      return [200, {message: 'Deleted', images: []}];
    }),
    // For tests: back to the seeded activities.
    'POST _flightcards/reset': () => { cards.clear(); return [200, {}]; },
    // The Gantt page: the flight's activities with their times.
    'GET flights-report': withUser((u, q) => {
      const c = card(u, Number(q.get('logIds')));
      return [200, c.operations.flatMap(op => op.data.map(a => `${a.function}: ${a.flogdate || '-'} to ${a.tlogdate || '-'}`)).join('\n')];
    }),
  };
};
