// Chat: the backend's ChatApp paths (the chat token of a user, the users one can chat with, a group's
// members and the users not in it) and each flight's chat group. The chat service's channels are
// kept by the chat stand-in in the app, which tells this one each channel's members as they change
// (_chat/channel); a flight's group is made here the first time the flight's chat is asked for, and
// the stand-in reads it from here when the group is first opened.
const crypto = require('crypto');
module.exports = ctx => {
  const tokens = new Map();       // chat token -> user id
  const channels = new Map();     // channel id -> {members: [user ids]}, and name, group_type, created_by for flights
  const chatUser = u => ({id: String(u.id), name: `${u.first_name} ${u.last_name}(${u.role.role_name})`,
    image: '', role: 'user'});
  const entityUsers = user => ctx.seed.users.filter(u => u.entity === user.entity && u.role.is_active);
  // The members of the channel a ChatApp path asks about (channel_id), or an error answer.
  const groupOf = (req, q, answer) => {
    const user = ctx.sessionUser(req);
    if (!user) return [401, {detail: 'Authentication failed'}];
    const group = channels.get(q.get('channel_id'));
    if (!group) return [404, {detail: 'No such group'}];
    return answer(user, group.members);
  };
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
    'GET ChatApp/get_group_members': (req, q) => groupOf(req, q, (user, members) => [200,
      members.map(id => ctx.seed.users.find(u => String(u.id) === id)).filter(Boolean).map(u => ({user: chatUser(u)}))]),
    'GET ChatApp/excluded_group_members': (req, q) => groupOf(req, q, (user, members) => [200,
      {users_list: entityUsers(user).filter(u => !members.includes(String(u.id))).map(chatUser)}]),
    // From the chat stand-in: a channel's members now.
    'POST _chat/channel': (req, q, body) => {
      channels.set(String(body.id), Object.assign(channels.get(String(body.id)) || {}, {members: body.members.map(String)}));
      return [200, {}];
    },
    'GET _chat/channel': (req, q) => channels.has(q.get('id')) ? [200, channels.get(q.get('id'))] : [404, {detail: 'No such channel'}],
    'GET flight/chat-group': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return [401, {detail: 'Authentication failed'}];
      const arrivalId = Number(q.get('arrival_id'));
      const flight = ctx.seed.flights.find(f => f.flight_arrival_id === arrivalId && f.entity === user.entity);
      if (!flight) return [404, {detail: 'No such flight'}];
      // The flight's group has the arrival's id as its channel id; whoever asks for it is a member.
      const id = String(arrivalId);
      if (!channels.has(id)) {
        channels.set(id, {name: `${flight.flightnoarr} / ${flight.flightnodep}`, group_type: 'flights',
          created_by: chatUser(user), members: []});
      }
      const group = channels.get(id);
      if (!group.members.includes(String(user.id))) group.members.push(String(user.id));
      return [200, {is_channel_created: true, channel_id: arrivalId, created_by_user_id: group.created_by.id,
        channel_name: group.name, created_by_user: group.created_by}];
    },
  };
};
