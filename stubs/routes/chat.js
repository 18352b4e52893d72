// Chat: the backend's ChatApp paths (the chat token of a user, the users one can chat with) and
// each flight's chat group. Groups made in the app are kept by the chat stand-in; a flight's group
// is made here the first time the flight's chat is asked for.
const crypto = require('crypto');
module.exports = ctx => {
  const tokens = new Map();       // chat token -> user id
  const flightGroups = new Map(); // arrival logid -> group
  const chatUser = u => ({id: String(u.id), name: `${u.first_name} ${u.last_name}(${u.role.role_name})`,
    image: '', role: 'user'});
  const entityUsers = user => ctx.seed.users.filter(u => u.entity === user.entity && u.role.is_active);
  return {
    'GET ChatApp/token_generation': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return [401, {detail: 'Authentication failed'}];
      if (q.get('operator_id') !== String(user.id)) return [403, {detail: 'Not your chat user'}];
      const token = crypto.randomBytes(16).toString('hex');
      tokens.set(token, String(user.id));
      return [200, {token}];
    },
    // For the app's chat stand-in: the chat service's users that a chat token's holder may see.
    'GET _chat/users': (req, q) => {
      const id = tokens.get(q.get('token'));
      const user = id && ctx.seed.users.find(u => String(u.id) === id);
      if (!user) return [401, {detail: 'Unknown chat token'}];
      return [200, {users: entityUsers(user).map(chatUser)}];
    },
    'GET ChatApp/all_users': (req) => {
      const user = ctx.sessionUser(req);
      if (!user) return [401, {detail: 'Authentication failed'}];
      return [200, {users_list: entityUsers(user).map(chatUser)}];
    },
    'GET flight/chat-group': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return [401, {detail: 'Authentication failed'}];
      const logid = Number(q.get('arrival_id'));
      const flight = ctx.seed.flights.find(f => f.logid === logid && f.entity === user.entity);
      if (!flight) return [404, {detail: 'No such flight'}];
      if (!flightGroups.has(logid)) {
        flightGroups.set(logid, {is_channel_created: true, channel_id: `flight-${logid}`,
          created_by_user_id: String(user.id), channel_name: `${flight.flightnoarr} / ${flight.flightnodep}`,
          created_by_user: chatUser(user)});
      }
      return [200, flightGroups.get(logid)];
    },
  };
};
