// Stand-in paths of equipment and tracking: equipment with its types, states and bay
// positions, device heartbeats and movement, nearby equipment of a bay, bay changes, operator
// allocations and check-in counters. Seeded from seed/equipment.json; counter activities are kept
// in memory.
'use strict';
module.exports = ctx => {
  const data = ctx.areaSeed('equipment');
  const unauthorized = [401, {detail: 'Authentication failed'}];
  const tz = user => ctx.seed.airports[user.entity].time_zone;
  const ago = (user, minutes) => ctx.localTime(-minutes, tz(user));
  const day = (user, days) => ctx.localTime(days * 1440, tz(user)).slice(0, 10);
  // Metres between two positions (equirectangular; enough for one apron).
  const metres = (a, b) => {
    const x = (b.lng - a.lng) * Math.cos((a.lat + b.lat) * Math.PI / 360), y = b.lat - a.lat;
    return Math.sqrt(x * x + y * y) * 111320;
  };
  const counters = data.counters.map(c => Object.assign({LogId: null, FLogDate: '', TLogDate: '', ActivityCompleted: 0,
    OperationName: '', Type: 'CHECKIN', Assigned: 'yes', Flight_PK: '', allocation_start: '', allocation_end: '',
    displayname: c.devname, isallocated: true}, c));
  const activities = [];
  let nextLogId = 7001;
  // "yyyy-M-dd HH:mm:ss" as the counter dialog sends it, as the backend's "yyyy-MM-ddTHH:mm:ss".
  const iso = t => { const m = /^(\d{4})-(\d{1,2})-(\d{1,2}) (\d{2}:\d{2}:\d{2})$/.exec(t || '');
    return m && `${m[1]}-${m[2].padStart(2, '0')}-${m[3].padStart(2, '0')}T${m[4]}`; };

  return {
    'GET equipmentdetails': (req) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      return [200, {data: data.equipment.map(e => ({devid: e.devid, devname: e.devname, description: e.description,
        refloc: e.refloc, lat: e.lat, lng: e.lng, state: e.state, datetime: ago(user, e.minutes_ago)}))}];
    },
    'GET equiptype': (req) => ctx.sessionUser(req) ? [200, {equiptype: data.equipment_types}] : unauthorized,
    'GET airportlocations': (req) => ctx.sessionUser(req) ? [200, {bay: data.bays}] : unauthorized,
    'GET equip-state': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const list = data.equipment.filter(e => e.description === q.get('equipType'));
      const flightObjs = {};
      list.filter(e => e.flight_logid).forEach(e => {
        const f = ctx.seed.flights.find(x => x.logid === e.flight_logid);
        if (f) flightObjs[f.logid] = {flightnoarr: f.flightnoarr, ata: ctx.localTime(f.on_block_time ?? f.eta, tz(user)),
          etd: ctx.localTime(f.etd, tz(user))};
      });
      return [200, {result: list.map(e => ({devid: e.devid, state: e.state, flight_pk: e.flight_logid,
        datetime: ago(user, e.minutes_ago)})), _meta: {flightObjs}, links: {next: null}}];
    },
    'GET platform_livestream/equipments/profile': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const search = (q.get('equip_search') || '').toLowerCase(), has = k => q.get(k) && q.get(k) !== 'All';
      const result = data.equipment
        .filter(e => !search || [e.devid, e.devshortname, e.devname].some(v => v.toLowerCase().includes(search)))
        .filter(e => !has('equipment_category') || e.category === q.get('equipment_category'))
        .filter(e => !has('ownerType') || e.owner === q.get('ownerType'))
        .filter(e => !has('equipType') || e.description === q.get('equipType'))
        .filter(e => !has('status') || e.status === q.get('status'))
        .map(e => ({devshortname: e.devshortname, devid: e.devid, serviceable: e.serviceable, iata_code: e.iata_code,
          equipment_status: e.equipment_status, last_maintainence_done: e.last_maintainence_done,
          next_maintainence_due: e.next_maintainence_due,
          equipment_status_data: {devid: e.devid, battery_percentage: e.battery_percentage,
            last_gps_received: ago(user, e.minutes_ago).replace('T', ' '), last_location: e.refloc}}));
      return [200, {count: result.length, result, _meta: {types: {1: data.equipment_types.map(t => t.type)},
        equipment_category: {1: 'Motorized', 2: 'Non-Motorized'}, ownership_category: {1: 'Own', 2: 'Leased'}}}];
    },
    'GET platform_livestream/heartbeatv1': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const e = data.equipment.find(x => x.devid === q.get('dev_id'));
      if (!e) return [404, {detail: 'Not found'}];
      // The heartbeat's times are "yyyy-MM-dd HH:mm:ss".
      const at = m => ago(user, m).replace('T', ' ');
      return [200, {device_id: e.devid, Location: e.refloc, Last_Update: at(e.minutes_ago), delay_data: e.minutes_ago,
        lat: e.lat, long: e.lng, Data_sources: e.data_sources.map(s => ({Activities: s.Activities, state: s.state,
          last_update: at(s.minutes_ago)}))}];
    },
    'GET platform_livestream/equipment-live_movement': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const e = data.equipment.find(x => x.devid === q.get('dev_id'));
      return [200, {result: e ? [{DevId: e.devid, Lat: e.lat, Lon: e.lng, refloc: e.refloc, LogDate: ago(user, e.minutes_ago), Speed: 0}] : []}];
    },
    // Equipment within 60 m of the bay is "nearest", the rest "remaining".
    'POST nearset_equipments': (req, q, body) => {
      if (!ctx.sessionUser(req)) return unauthorized;
      const bay = data.bays.find(b => b.name === String(body.bay_id));
      const row = e => ({dev_id: e.devid, equipment_name: e.devname, lat: String(e.lat), lng: String(e.lng),
        duration: bay ? `${Math.round(metres(bay, e) / 3)} s` : ''});
      const near = bay ? data.equipment.filter(e => metres(bay, e) <= 60) : [];
      return [200, {nearest_devices: near.map(row), remaining_devices: data.equipment.filter(e => !near.includes(e)).map(row)}];
    },
    // Resources around a flight's bay: its staff's beacons and the equipment, each flagged when
    // within 60 m of the bay; the flight's demand and how many are allocated and available.
    'GET beacon/get-beacon-data-live': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const flight = ctx.seed.flights.find(f => f.logid === Number(q.get('flight_pk')));
      const bay = flight && data.bays.find(b => b.name === String(flight.bay));
      if (!bay) return [404, {detail: 'Not found'}];
      const at = m => ctx.localTime(m, tz(user)).replace('T', ' ');
      const device = (type, x, extra) => Object.assign({Alti: 0, AvgSpeed: 0, GridNo: '', Lat: String(x.lat), Lon: String(x.lng),
        LogDate: at(0), RefLoc_Specific: `Bay ${bay.name}`, ReferenceDistance: Math.round(metres(bay, x)),
        ReferenceLocation: `Bay ${bay.name}`, TrackAngle: '0', UTCTime: at(0), bay: bay.name, beacon_distance: Math.round(metres(bay, x)),
        distance_flag: metres(bay, x) <= 60, position: '', pred_lat: String(x.lat), pred_lon: String(x.lng), type,
        scheduled_start_time: '', scheduled_end_time: '', actual_start_time: '', actual_end_time: '', employee_id: 0,
        operator_id: 0, member_name: '', beacon_mac_id: '', allocated_device: '', employee_id_card: false}, extra);
      const staff = data.staff_beacons.filter(b => b.flight_logid === flight.logid).map(b => device('beacon', b, {
        DevId: b.beacon_mac_id, beacon_mac_id: b.beacon_mac_id, member_name: b.member_name, employee_id: b.employee_id,
        operator_id: b.operator_id, employee_id_card: true, allocated_device: b.beacon_mac_id,
        scheduled_start_time: at(b.start), scheduled_end_time: at(b.end)}));
      const equipment = data.equipment.map(e => device('equipment', e, {DevId: e.devid, allocated_device: e.flight_logid === flight.logid ? e.devid : ''}));
      const devices = staff.concat(equipment), sla = data.sla[flight.logid] || {demand: 0, manpower_demand: 0};
      return [200, {data: {devices, sla_flight: {demand: sla.demand, manpower_demand: sla.manpower_demand,
        allocated: devices.filter(d => d.allocated_device).length, availability: devices.filter(d => d.distance_flag).length}}}];
    },
    'GET bay-change-report': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      return [200, data.bay_changes.filter(b => day(user, -b.days_ago) === q.get('date')).map(b => ({
        flight_number: b.flight_number, old_bay: b.old_bay, new_bay: b.new_bay,
        touchdown_time: `${day(user, -b.days_ago)}T${b.touchdown}`, bay_change_time: `${day(user, -b.days_ago)}T${b.bay_change}`}))];
    },
    'GET shift-allocation/flights_per_operator': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return unauthorized;
      const dept = Number(q.get('department_id') || 0), names = q.getAll('emp_name').map(n => n.toLowerCase());
      const all = data.allocations.filter(a => day(user, a.days_from_today) === q.get('date'))
        .filter(a => !dept || a.department_id === dept)
        .filter(a => names.every(n => a.member_name.toLowerCase().includes(n) || String(a.employee_id) === n));
      const size = Number(q.get('page_size') || 30), page = Number(q.get('page') || 1);
      const next = page * size < all.length ? `${ctx.base}${req.url.replace(/&page=\d+/, '')}&page=${page + 1}` : null;
      return [200, {count: all.length, result: all.slice((page - 1) * size, page * size).map(a => {
        const date = day(user, a.days_from_today), out = Object.assign({}, a, {date});
        ['STA', 'STD', 'equipment_sta', 'equipment_std'].forEach(k => { out[k] = `${date}T${a[k]}:00`; });
        delete out.days_from_today; delete out.department_id;
        return out;
      }), links: {next}}];
    },
    'GET checkincounter/allcounterlist': (req) => ctx.sessionUser(req) ? [200, {counter_details: counters}] : unauthorized,
    // A start opens an activity on the counter (it gets a log id); an end with that log id closes it.
    'POST checkincounter/counteractivites': (req, q) => {
      if (!ctx.sessionUser(req)) return unauthorized;
      const c = counters.find(x => x.devid === q.get('devid'));
      if (!c) return [400, {details: 'Unknown counter'}];
      if (q.get('logid')) {
        if (Number(q.get('logid')) !== c.LogId || !iso(q.get('end_time'))) return [400, {details: 'No open activity'}];
        const a = activities.find(x => x.logid === c.LogId);
        a.end_time = iso(q.get('end_time'));
        Object.assign(c, {LogId: null, TLogDate: a.end_time, ActivityCompleted: c.ActivityCompleted + 1});
        return [200, {details: 'Activity ended'}];
      }
      if (!iso(q.get('start_time'))) return [400, {details: 'start_time required'}];
      const a = {logid: nextLogId++, devid: c.devid, start_time: iso(q.get('start_time')), end_time: null,
        operation_name: q.get('operation_name'), activity_type: q.get('activity_type')};
      activities.push(a);
      Object.assign(c, {LogId: a.logid, FLogDate: a.start_time, TLogDate: '', OperationName: a.operation_name});
      return [200, {details: 'Activity started'}];
    },
  };
};
