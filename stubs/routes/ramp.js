// The ramp handling (RH) form of each flight: manual, automated and cargo rows, the officers who
// sign it, its state (INIT, SIGN after the RS/DM signs, SUB once submitted), the AR and engineer
// signatures and the printable template. State lives in memory, seeded from seed/ramp.json;
// times in the seed are minutes from now in the airport's local time.
'use strict';

module.exports = ctx => {
  const seed = ctx.areaSeed('ramp');
  const NO_SESSION = [401, {detail: 'Authentication failed'}];
  const forms = {};  // flight_pk -> form
  let nextLog = 600;

  function form(user, pk) {
    if (!forms[pk]) {
      const s = seed.forms[pk];
      if (!s) return null;
      const tz = ctx.seed.airports[user.entity].time_zone;
      const times = r => Object.assign({}, r, ...['flogdate', 'tlogdate']
        .filter(k => typeof r[k] === 'number').map(k => ({[k]: ctx.localTime(r[k], tz)})));
      forms[pk] = {log_id: nextLog++, state: 'INIT', serial: s.serial, remarks: '', delay_codes: '',
        manualActivities: s.manualActivities.map(times), automatedActivities: s.automatedActivities.map(times),
        cargoActivities: s.cargoActivities.map(c => Object.assign({}, c)), officers: s.officers,
        signs: {}, selected: {}};
    }
    return forms[pk];
  }

  function withForm(req, pk, fn) {
    const user = ctx.sessionUser(req);
    if (!user) return NO_SESSION;
    const f = form(user, Number(pk));
    return f ? fn(f, user) : [404, {detail: 'No RH form for this flight'}];
  }

  const byLog = pk => Object.entries(forms).find(([, f]) => f.log_id === Number(pk));

  return {
    'GET generate-rh-form': (req, q) => withForm(req, q.get('flight_pk'), f => [200, {
      is_split_flight: false, is_rh_form_valid: true, hasAdsActivities: false, message: '',
      flight_arrival_id: Number(q.get('flight_pk')), form_sequential_number: f.serial,
      manualActivities: f.manualActivities, automatedActivities: f.automatedActivities,
      cargoActivities: f.cargoActivities, officers: f.officers}]),
    // SAVE: the edited manual rows (times and operators) and cargo.
    'POST generate-rh-form': (req, q, body) => withForm(req, body.flight_pk, f => {
      if (f.state === 'SUB') return [400, {detail: 'Form already submitted'}];
      for (const row of body.manual_activities || []) {
        const m = f.manualActivities.find(x => x.code === row.code);
        if (!m) continue;
        if (row.start_time) m.flogdate = row.start_time;
        if (row.end_time) m.tlogdate = row.end_time;
        if (row.start_operator_name) m.start_operator_name = row.start_operator_name;
        if (row.end_operator_name) m.end_operator_name = row.end_operator_name;
      }
      if (Array.isArray(body.cargo_activities) && body.cargo_activities.length) f.cargoActivities = body.cargo_activities;
      f.delay_codes = body.delay_codes || '';
      return [200, {is_split_flight: false, cargo_activities: f.cargoActivities}];
    }),
    'GET rh-form/states': (req, q) => withForm(req, q.get('flight_pk'), f => [200, {
      state: f.state, log_id: f.log_id, remarks: f.remarks, signs_status: f.signs, selected_ofc: f.selected}]),
    // SIGN RS / SIGN DM with the picked officers and remarks.
    'POST rh-form/states': (req, q, body) => withForm(req, body.flight_pk, f => {
      if (body.rh_log_id !== f.log_id) return [400, {detail: 'Unknown form'}];
      const as = String(body.sign_as || 'RS').toLowerCase();
      f.signs[`signed_as_${as}_arrival`] = true;
      f.signs[`signed_as_${as}_departure`] = true;
      if (typeof body.selected_rs === 'number') f.selected.arrival_selected_rs = body.selected_rs;
      if (typeof body.selected_dm === 'number') f.selected.arrival_selected_dm = body.selected_dm;
      f.remarks = body.remarks || f.remarks;
      f.state = 'SIGN';
      return [200, {status: true}];
    }),
    'POST rh-form-signature': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      const entry = byLog(body.rh_log_id);
      if (!entry) return [404, {detail: 'Unknown form'}];
      const f = entry[1];
      if (body.ar_sign) {
        if (!body.ar_id) return [400, {detail: 'AR ID is required'}];
        Object.assign(f.signs, {signed_as_ar: true});
        f.ar = {id: body.ar_id, sign: body.ar_sign};
      } else if (body.eng_sign) {
        Object.assign(f.signs, {signed_as_eng: true});
        f.eng = {id: body.eng_id, name: body.eng_name, remarks: body.eng_remarks, sign: body.eng_sign};
      } else {
        return [400, {detail: 'No signature'}];
      }
      return [200, {status: true}];
    },
    'GET rh-form/template': (req, q) => withForm(req, q.get('flight_pk'), f => {
      const flight = ctx.seed.flights.find(x => x.logid === Number(q.get('flight_pk'))) || {};
      return [200, seed.template.replace('{flight}', flight.flightnoarr || '').replace('{serial}', f.serial),
        {'Content-Type': 'text/html; charset=utf-8'}];
    }),
    'POST rh-form/submit': (req, q, body) => withForm(req, body.flight_pk, f => {
      if (f.state !== 'SIGN') return [400, {detail: 'Form must be signed before submitting'}];
      f.state = 'SUB';
      return [200, {status: true, result: 'Submitted'}];
    }),
    'POST rh-form/generate-sequential-number': (req, q, body) => withForm(req, body.flight_pk, f => {
      f.serial = `RH-${body.flight_pk}-${String(nextLog++).padStart(4, '0')}`;
      return [200, {form_sequential_number: f.serial}];
    }),
  };
};
