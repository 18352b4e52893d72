#!/usr/bin/env node
// Stand-in for the app's REST backend and OAuth token endpoint, which can't be had here. One small
// server on 127.0.0.1: state in memory, seeded from seed.json, sessions checked on the "session"
// header. The backend's paths follow the address's environment segment (backend_url) and the product's
// fixed prefix; up to two leading segments are matched as any. Usage: node server.js [port]
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
const port = Number(process.argv[2] || 8079);
const base = `http://127.0.0.1:${port}`;
const sessions = new Map();      // access token -> {user, expires}
const refreshTokens = new Map(); // refresh token -> user
const codes = new Map();         // authorization code -> user
const posted = [];               // every POST body, newest last

function entity(code) {
  return seed.entities.find(e => e.entity_code.toLowerCase() === String(code || '').trim().toLowerCase());
}

function issueTokens(user) {
  const access = crypto.randomBytes(16).toString('hex');
  const refresh = crypto.randomBytes(16).toString('hex');
  sessions.set(access, {user, expires: Date.now() + seed.token_lifetime_seconds * 1000});
  refreshTokens.set(refresh, user);
  return {AccessToken: access, ExpiresIn: seed.token_lifetime_seconds, RefreshToken: refresh};
}

function sessionUser(req) {
  const s = sessions.get(req.headers['session']);
  return s && s.expires > Date.now() ? s.user : null;
}

function profile(user) {
  const e = entity(user.entity);
  return {
    id: user.id, username: user.username, first_name: user.first_name, last_name: user.last_name,
    email: user.email, mobile: user.mobile, is_cognito_role_id: true, departments: (seed.departments || {})[user.entity] || [],
    role_details: [user.role], views: user.views,
    entity: {entity_type: e.entity_type, org_code: e.org_code, description: e.description,
      mobile_dashboard_version: user.dashboard_version || e.mobile_dashboard_version, streamchat_api_key: e.streamchat_api_key || null},
    airport: seed.airports[user.entity], policy: user.policy || {}, resource_id: String(user.id),
    terminalDetails: seed.airports[user.entity].terminals || []
  };
}

const TIME_FIELDS = ['eta', 'etd', 'sta', 'std', 'on_block_time', 'off_block_time', 'ata', 'atd', 'tobt', 'pobt'];

// "yyyy-MM-ddTHH:mm:ss" in the airport's time zone, minutes from now.
function localTime(minutes, timeZone) {
  const d = new Date(Date.now() + minutes * 60000);
  const p = Object.fromEntries(new Intl.DateTimeFormat('en-GB', {timeZone, hourCycle: 'h23', year: 'numeric',
    month: '2-digit', day: '2-digit', hour: '2-digit', minute: '2-digit', second: '2-digit'})
    .formatToParts(d).map(x => [x.type, x.value]));
  return `${p.year}-${p.month}-${p.day}T${p.hour}:${p.minute}:${p.second}`;
}

function flightPage(req, q, keep) {
  const user = sessionUser(req);
  if (!user) return [401, {detail: 'Authentication failed'}];
  const tz = seed.airports[user.entity].time_zone;
  const search = (q.get('search') || '').toLowerCase(), date = q.get('date');
  // The incoming list sends its time window ("Today", "2 Hrs" ...) in the same parameter.
  const terminal = (seed.airports[user.entity].terminals || []).some(t => t.terminal === q.get('terminal')) ? q.get('terminal') : null;
  const all = seed.flights.filter(f => f.entity === user.entity && keep(f)).filter(f => !search ||
    [f.flightnoarr, f.flightnodep, f.bay].some(v => String(v || '').toLowerCase().includes(search)))
    .filter(f => !terminal || f.terminal === terminal)
    .filter(f => !q.get('flag_ids') || q.get('flag_ids').split(',').includes(String(f.flag_id)))
    // A day's list: the flights that left (or are due) on that local date.
    .filter(f => !date || localTime(f.off_block_time ?? f.sta ?? 0, tz).startsWith(date.slice(0, 10)));
  const sortBy = q.get('sort_by'), sign = q.get('sort_order') === 'desc' ? -1 : 1;
  // Flights without the field go last; numbers (and numeric bays) compare as numbers.
  if (sortBy) all.sort((a, b) => a[sortBy] == null ? 1 : b[sortBy] == null ? -1 : sign *
    (isNaN(a[sortBy]) || isNaN(b[sortBy]) ? String(a[sortBy]).localeCompare(String(b[sortBy])) : a[sortBy] - b[sortBy]));
  const size = Number(q.get('page_size') || 18), page = Number(q.get('page') || 1);
  const flights = all.slice((page - 1) * size, page * size).map(f => {
    const out = {turnaroundoperations: {}};
    for (const [k, v] of Object.entries(f)) {
      if (k === 'entity' || k === 'non_operational') continue;
      out[k] = TIME_FIELDS.includes(k) ? localTime(v, tz) : v;
    }
    return out;
  });
  const next = page * size < all.length ? `${base}${req.url.replace(/page=\d+/, `page=${page + 1}`)}` : null;
  return [200, {count: all.length, flights, links: {next}}];
}

const routes = {
  'GET auth/entity_code': (req, q) => {
    const e = entity(q.get('entity_code'));
    if (!e) return [200, {status: false, info: []}];
    const info = {org_code: e.org_code, description: e.description};
    if (e.client_id) Object.assign(info, {client_id: e.client_id, domain: base});
    if (e.redirect_uri) info.redirect_uri = e.redirect_uri;
    return [200, {status: true, info: [info]}];
  },
  'POST auth/login/basic': (req, q, body) => {
    const user = seed.users.find(u => u.username === body.username && u.password && u.password === body.password);
    if (!user) return [400, {detail: 'Username and password did not match'}];
    // A basic sign-in without cognito_auth (the login service) gets the session in its own form.
    if (!body.cognito_auth) return [200, {detail: 'Login successful', data: {user_session: issueTokens(user).AccessToken}}];
    return [200, {AuthenticationResult: JSON.stringify(issueTokens(user))}];
  },
  'POST auth/access-token': (req, q, body) => {
    const user = refreshTokens.get(body.refresh_token);
    if (!user) return [401, {detail: 'Authentication failed'}];
    return [200, {AuthenticationResult: JSON.stringify(issueTokens(user))}];
  },
  'GET user-profile': (req) => {
    const user = sessionUser(req);
    return user ? [200, profile(user)] : [401, {detail: 'Authentication failed'}];
  },
  'GET preference-manager/preferences': (req) => {
    const user = sessionUser(req);
    if (!user) return [401, {detail: 'Authentication failed'}];
    const prefs = {};
    (seed.preferences[user.entity] || []).forEach((p, i) => { prefs[String(i + 1)] = p; });
    return [200, prefs];
  },
  'POST logout': (req) => {
    sessions.delete(req.headers['session']);
    return [200, {}];
  },
  'POST oauth2/token': (req, q) => {
    let user;
    if (q.get('grant_type') === 'refresh_token') user = refreshTokens.get(q.get('refresh_token'));
    else if (q.get('grant_type') === 'authorization_code') { user = codes.get(q.get('code')); codes.delete(q.get('code')); }
    if (!user) return [400, {error: 'invalid_grant'}];
    const t = issueTokens(user);
    return [200, {access_token: t.AccessToken, expires_in: t.ExpiresIn, refresh_token: t.RefreshToken, token_type: 'Bearer'}];
  },
  // The sign-in page of the single sign-on entity: signs in its user and redirects with a code.
  'GET oauth2/authorize': (req, q) => {
    const user = seed.users.find(u => entity(u.entity) && entity(u.entity).client_id === q.get('client_id'));
    if (!user) return [400, {error: 'unauthorized_client'}];
    const code = crypto.randomBytes(8).toString('hex');
    codes.set(code, user);
    return [302, null, {Location: `${q.get('redirect_uri')}?code=${code}`}];
  },
  // Flight lists: each flight's times are minutes from now, given in the airport's local time.
  'GET flights/ongoing': (req, q) => flightPage(req, q, f => q.get('non_operational_flights') === 'true'
    ? f.non_operational : !f.non_operational && 'on_block_time' in f && !('off_block_time' in f)),
  'GET flights/upcoming': (req, q) => flightPage(req, q, f => !f.non_operational && !('on_block_time' in f)),
  'GET flights/departed': (req, q) => flightPage(req, q, f => 'off_block_time' in f),
  'GET delay-codes': (req) => sessionUser(req) ? [200, seed.delay_codes] : [401, {detail: 'Authentication failed'}],
  'GET all_smart_alerts': (req) => {
    const user = sessionUser(req);
    if (!user) return [401, {detail: 'Authentication failed'}];
    const data = (seed.smart_alerts || []).filter(a => a.entity === user.entity);
    return [200, {count: data.length, data}];
  },
  // For tests: what the app has posted.
  'GET _posted': () => [200, posted],
};

// Each area's paths stand in routes/<area>.js: module.exports = ctx => ({'METHOD path': handler, ...});
// an area's own seed data stands in seed/<area>.json. A module's path replaces a base path; where two
// modules serve one path, each is asked in file order and a handler that returns nothing passes it on.
// A multipart body's parts: field(name) gives the text of the part so named, files(name) the file names of
// the parts so named (of all file parts without a name).
function multipart(raw) {
  const parts = [];
  for (const p of String(raw || '').split(/\r?\n--/)) {
    const m = /name="([^"]+)"(?:; filename="([^"]*)")?/.exec(p);
    if (!m) continue;
    const at = p.search(/\r?\n\r?\n/);
    parts.push({name: m[1], filename: m[2], value: at < 0 ? '' : p.slice(at).replace(/^\r?\n\r?\n/, '').replace(/\r?\n$/, '')});
  }
  return {field: n => (parts.find(p => p.name === n) || {}).value,
    files: n => parts.filter(p => p.filename !== undefined && (!n || p.name === n)).map(p => p.filename)};
}

const ctx = {seed, base, posted, entity, sessionUser, localTime, flightPage, multipart,
  areaSeed: name => JSON.parse(fs.readFileSync(path.join(__dirname, 'seed', `${name}.json`), 'utf8'))};
const routesDir = path.join(__dirname, 'routes');
const moduleKeys = new Set();
if (fs.existsSync(routesDir)) {
  for (const f of fs.readdirSync(routesDir).filter(n => n.endsWith('.js')).sort()) {
    for (const [key, mine] of Object.entries(require(path.join(routesDir, f))(ctx))) {
      const prev = moduleKeys.has(key) && routes[key];
      routes[key] = prev ? (...a) => prev(...a) || mine(...a) : mine;
      moduleKeys.add(key);
    }
  }
}

function route(method, pathname) {
  const parts = pathname.replace(/^\/+/, '').split('/');
  for (let i = 0; i <= 2 && i < parts.length; i++) {
    const key = `${method} ${parts.slice(i).join('/')}`;
    if (routes[key]) return routes[key];
  }
  return null;
}

const server = http.createServer((req, res) => {
  let data = '';
  req.on('data', c => { data += c; });
  req.on('end', () => {
    const url = new URL(req.url, base);
    let body = {};
    try { body = data ? JSON.parse(data) : {}; } catch (e) { body = {raw: data}; }
    if (req.method === 'POST') posted.push({path: url.pathname, query: url.search, session: req.headers['session'] || null, body});
    const handler = route(req.method, url.pathname);
    const [status, payload, headers] = handler ? handler(req, url.searchParams, body) : [404, {detail: 'Not found'}];
    res.writeHead(status, Object.assign({'Content-Type': 'application/json'}, headers || {}));
    // A reply of another type (an HTML page) is sent as it is.
    res.end(payload === null ? '' : headers && headers['Content-Type'] ? payload : JSON.stringify(payload));
  });
});
// The app's socket.io client connects to the same address; routes emit through ctx.io.
ctx.io = new (require('socket.io').Server)(server);
server.listen(port, '127.0.0.1', () => console.log(`stub listening on ${base}`));
