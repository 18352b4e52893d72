// Stand-in paths of pharma cargo and the BLE service: the beacons with their states,
// the packages (AWBs) registered with the beacons linked to them, and the beacon sightings the
// phones post. Seeded from seed/pharma.json; all else is kept in memory. The app sends the
// pharma-cargo paths without a session header, so they are not checked for one.
'use strict';
module.exports = ctx => {
  const beacons = ctx.areaSeed('pharma').beacons.map(b => Object.assign({status: b.status_name === 'Linked' ? '1' : '0'}, b));
  const packages = [];
  const sightings = [];
  return {
    'GET pharma-cargo/beacons-status': () => [200, {beacons_info: beacons}],
    // Registers an AWB with its pieces, temperature range and the beacons (a list of
    // {address: name}) that go with it; each beacon becomes linked.
    'POST pharma-cargo/package-details': (req, q, body) => {
      const awb = String(body.awb_number || '');
      if (!/^\d{3}-\d{8}$/.test(awb) || !(Number(body.number_of_pieces) > 0)) return [400, {message: 'Invalid package'}];
      const addresses = (body.ble_devices || []).map(o => Object.keys(o)[0]);
      const chosen = addresses.map(a => beacons.find(b => b.beacon_address === a));
      if (!addresses.length || chosen.some(b => !b || b.status_name !== 'Neutralized')) return [400, {message: 'Beacon not available'}];
      chosen.forEach(b => { b.status_name = 'Linked'; b.status = '1'; b.awb_number = awb; });
      packages.push({awb_number: awb, number_of_pieces: body.number_of_pieces, min_temperature: body.min_temperature,
        max_temperature: body.max_temperature, beacons: addresses});
      return [200, {message: 'Successfully submitted'}];
    },
    // A phone's sightings of one scan window: each beacon (and "mobile", the phone itself) with
    // the phone's position.
    'POST beacon/set_beacons': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return [401, {detail: 'Authentication failed'}];
      const list = body.ble_list || [];
      if (!Array.isArray(list) || list.some(s => !s.macaddress || !s.logdate)) return [400, {details: 'ble_list required'}];
      list.forEach(s => sightings.push(Object.assign({user: user.username}, s)));
      return [200, {details: `${list.length} sightings stored`}];
    },
  };
};
