// Stand-in paths of the flight-card actions: flags, delay codes, allocations, POBT/TOBT history and
// manual TOBT, attachments (images, files, remarks), edited incoming flights, lock, additional
// services. State is kept in memory; what changes a flight is written onto the seed flight itself,
// so the flight lists serve it back (with the task counts the departed cards read).
'use strict';

module.exports = ctx => {
  const data = ctx.areaSeed('flight_actions');
  // The flights' arrival and departure ids, kept in this area's seed by logid.
  for (const f of ctx.seed.flights) Object.assign(f, data.flight_ids[f.logid] || {});
  const snapshot = JSON.stringify(ctx.seed.flights);
  let tobt = JSON.parse(JSON.stringify(data.tobt));
  let attachments = {};            // flight pk -> {images, files, remarks}
  const denied = [401, {detail: 'Authentication failed'}];
  const flight = (user, pk) => ctx.seed.flights.find(f => f.entity === user.entity && f.logid === Number(pk));
  const tz = user => ctx.seed.airports[user.entity].time_zone;
  // Minutes from now of a local "yyyy-MM-ddTHH:mm[:ss]" time in the airport's zone.
  const minutesOf = (user, local) => Math.round((Date.parse(local.slice(0, 16) + 'Z')
    - Date.parse(ctx.localTime(0, tz(user)).slice(0, 16) + 'Z')) / 60000);
  const timed = (user, rows, keys) => rows.map(r => Object.fromEntries(Object.entries(r).map(([k, v]) =>
    [k, keys.includes(k) && typeof v === 'number' ? ctx.localTime(v, tz(user)) : v])));
  const filesOf = pk => attachments[pk] || (attachments[pk] = {images: [], files: [], remarks: []});
  let nextId = 100;

  return {
    // For tests: the flights and this area's state as the seed has them.
    'POST _reset/flight_actions': () => {
      JSON.parse(snapshot).forEach((f, i) => {
        const now = ctx.seed.flights[i];
        // Counts another area computes live (flightcards.js) stay as they are.
        const live = k => (Object.getOwnPropertyDescriptor(now, k) || {}).get;
        for (const k of Object.keys(now)) if (!live(k)) delete now[k];
        for (const [k, v] of Object.entries(f)) if (!live(k)) now[k] = v;
      });
      tobt = JSON.parse(JSON.stringify(data.tobt));
      attachments = {};
      return [200, {}];
    },
    // The flag dialogs ask for the reasons without the session header (FlagDialog's request has none).
    'GET flight-mark-reasons': () => [200, data.flag_reasons],
    // Flags the flight with the reason code, or clears the flag when no reason comes.
    'POST markflight': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const f = flight(user, body.flightid);
      if (!f) return [404, {detail: 'Flight not found'}];
      const reason = data.flag_reasons.find(r => r.code === body.markReason);
      if (body.markReason) Object.assign(f, {markedimp: true, markReason: body.markReason, flag_id: reason && reason.flag_id,
        remarks: body.remarks || ''});
      else { f.markedimp = false; delete f.markReason; delete f.flag_id; delete f.remarks; }
      return [200, {flight: {logid: f.logid, markedimp: f.markedimp}}];
    },
    // The codes sent are the flight's whole list: each code's id and minutes go on the flight.
    'POST delay-codes': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const f = flight(user, body.group_id);
      const json = body.delay_json || {};
      if (!f || !Array.isArray(json.delay_codes)) return [400, {detail: 'group_id and delay_json.delay_codes are required'}];
      const ids = [], durations = {};
      for (const code of json.delay_codes) {
        const known = ctx.seed.delay_codes.find(d => d.delay_code === code);
        if (!known) return [400, {detail: `Unknown delay code ${code}`}];
        ids.push(known.log_id);
        durations[known.log_id] = String(json[`${code}_duration`] ?? 0);
      }
      f.delay = {log_id: f.logid, delay_code_id: ids, delay_codes_duration: durations};
      return [200, {status: true, delay: f.delay}];
    },
    'GET shiftallocation/flight_allocation': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const rows = data.allocations[q.get('flight_arrival_id')] || [];
      return [200, {response: timed(user, rows, ['equipment_sta', 'equipment_std'])}];
    },
    'GET transactions_pobt': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      return [200, timed(user, data.pobt[q.get('flight_pk')] || [], ['triggered_at', 'reversal_pobt'])];
    },
    'GET transactions_tobt': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      return [200, {transactions: timed(user, tobt[q.get('flight_pk')] || [], ['current_time', 'triggered_at', 'reversal_pobt'])}];
    },
    // A manual TOBT joins the flight's TOBT history and becomes its TOBT.
    'POST manual_tobt': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const f = flight(user, body.flight_pk);
      if (!f || !body.tobt || !body.trigger_time) return [400, {detail: 'flight_pk, tobt and trigger_time are required'}];
      const list = tobt[f.logid] || (tobt[f.logid] = []);
      const at = minutesOf(user, body.trigger_time), value = minutesOf(user, body.tobt);
      list.unshift({Id: list.length + 1, code: 'MANUAL', current_time: at, triggered_at: at, reversal_pobt: value,
        change: value - at, reason: 'Manual TOBT'});
      f.tobt = value;
      return [200, {status: true}];
    },
    'GET activity_images': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      return [200, filesOf(Number(q.get('flight_pk')))];
    },
    // Each image (or file) of an upload: kept under the flight and listed with its pictures or files.
    'POST activity-image-upload': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const p = ctx.multipart(body.raw);
      if (p.field('request_from') === 'taap') return; // a v4 card's activity photo: flightcards.js
      const pk = Number(p.field('flightPk') ?? p.field('mergedId'));
      const files = p.files('image').concat(p.files('file'));
      if (!pk || !files.length) return [400, {details: 'flightPk and image are required'}];
      const time = ctx.localTime(0, tz(user)), entry = filesOf(pk);
      for (const file of files) {
        const url = `${ctx.base}/media/${pk}/${encodeURIComponent(file)}`;
        if (p.field('category') === 'flight_attachment') {
          entry.files.push({file_name: p.field('file_name') || file, activity_name: 'flight', time,
            user_name: user.username, url});
        } else {
          entry.images.push({url, time, log_id: nextId++, activity_name: 'flight', url_type: 'image'});
        }
      }
      return [200, {details: 'Uploaded successfully'}];
    },
    'DELETE taap-images': (req, q, body) => {
      if (!q.has('flight_pk')) return; // a checklist's or flight card's image
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const ids = JSON.parse(q.get('selected_activities') || q.get('log_ids') || '[]').map(Number);
      const entry = filesOf(Number(q.get('flight_pk')));
      entry.images = entry.images.filter(i => !ids.includes(i.log_id));
      return [200, {details: 'Deleted'}];
    },
    // The flight's whole remark list, as the app sends it.
    'POST flight-remarks': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      if (!body.flight_pk || !Array.isArray(body.remark_list)) return [400, {message: 'flight_pk and remark_list are required'}];
      filesOf(Number(body.flight_pk)).remarks = body.remark_list;
      return [200, {message: 'Remarks saved'}];
    },
    // An incoming flight edited by hand: bay, registration, type and on-block time.
    'POST flight/custom-added-flights': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const f = ctx.seed.flights.find(x => x.entity === user.entity && x.flight_arrival_id === Number(body.arrival_id)
        || x.entity === user.entity && x.flightnoarr === body.ArrivalFlightNo);
      if (!f || !body.RegNo || !body.onblock) return [400, {status: 'failure', info: 'Flight, RegNo and onblock are required'}];
      f.aircraft = Object.assign({}, f.aircraft, {regno: body.RegNo});
      if (body.Bay) f.bay = body.Bay;
      if (body.FlightType) f.flight_type = body.FlightType;
      f.on_block_time = minutesOf(user, body.onblock);
      return [200, {status: 'success', info: 'Flight details updated'}];
    },
    // Lock (or unlock) of a flight's information.
    'POST taap': (req, q, body) => {
      if (typeof body.lock !== 'boolean') return; // a checklist's or flight card's post
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const f = flight(user, q.get('flight_pk') || body.flight_pk);
      if (!f) return [400, {detail: 'flight_pk and lock are required'}];
      f.lock = body.lock;
      f.lock_reason = body.reason;
      f.lock_remarks = body.remarks;
      return [200, {status: true, lock: f.lock}];
    },
    // A flight's predicted on-block (ETA) or COBT revisions, by arrival id.
    'GET alerts/timeline': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      const rows = (data.timeline[q.get('logId')] || {})[q.get('eventCode')] || [];
      return [200, rows.map(r => Object.assign(timed(user, [r], ['createdOn', 'value'])[0],
        r.extras ? {extras: timed(user, [r.extras], ['predectedOnBlock'])[0]} : {}))];
    },
    'GET mark-add-service': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return denied;
      return [200, {status: true, data: timed(user, data.add_services[q.get('flight_pk')] || [], ['start', 'end'])}];
    },
  };
};
