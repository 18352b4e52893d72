// The turnaround screen's paths: each flight's PTS activities (started and ended from the app),
// its issues with their comments and photos, the manual actions allowed, equipment per task and
// breakdown reports. State lives in memory, seeded from seed/turnaround.json; times in the seed
// are minutes from now, given in the airport's local time like the flight lists.
'use strict';

module.exports = ctx => {
  const seed = ctx.areaSeed('turnaround');
  const tzOf = user => ctx.seed.airports[user.entity].time_zone;
  const NO_SESSION = [401, {detail: 'Authentication failed'}];
  const TIMES = ['suggestedstart', 'suggestedend', 'flogdate', 'tlogdate'];
  // Posted times ("yyyy-MM-dd HH:mm:ss") are kept as the same local time in the seed's ISO form.
  const iso = t => String(t).replace(' ', 'T');
  let activities = null;       // logid -> [activity], times made absolute on first use
  const issues = {};           // logid -> [issue]
  const comments = {};         // "issue:<id>" / "pts:<id>" -> [comment]
  const pictures = {};         // picture url -> base64 body
  const breakdowns = [];
  let nextId = 9500;

  function state(user) {
    if (!activities) {
      activities = {};
      for (const [logid, list] of Object.entries(seed.activities)) {
        activities[logid] = list.map(a => {
          const out = Object.assign({activityNature: {canEnd: true}, remarks: {start: '', end: ''}}, a);
          for (const k of TIMES) if (typeof a[k] === 'number') out[k] = ctx.localTime(a[k], tzOf(user));
          return out;
        });
      }
      for (const [logid, list] of Object.entries(seed.issues)) issues[logid] = list.map(i => Object.assign({}, i));
      for (const [key, list] of Object.entries(seed.comments)) comments[key] = list.map(c => Object.assign({}, c));
    }
    return activities;
  }

  function findActivity(id) {
    for (const list of Object.values(activities || {})) {
      const a = list.find(x => x.logid === Number(id));
      if (a) return a;
    }
    return null;
  }

  function findIssue(id) {
    for (const list of Object.values(issues)) {
      const i = list.find(x => x.id === Number(id));
      if (i) return i;
    }
    return null;
  }

  function author(id) {
    const u = ctx.seed.users.find(x => x.id === id) || {};
    return {id: u.id, first_name: u.first_name, last_name: u.last_name, username: u.username};
  }

  return {
    // One flight with all its turnaround operations; the screen splits them into automated and
    // manual (MOBILE/OTHER) by their ealType.
    'GET flights': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      const ids = String(q.get('logids') || '').split(',').map(Number);
      const acts = state(user);
      const [status, page] = ctx.flightPage(req, new URLSearchParams(), f => ids.includes(f.logid));
      if (status !== 200) return [status, page];
      for (const f of page.flights) f.turnaroundoperations = {operations: acts[f.logid] || []};
      return [200, page];
    },
    'GET actionable-activities': (req) => ctx.sessionUser(req)
      ? [200, {swipes_allowed: seed.swipes_allowed}] : NO_SESSION,
    // The manual actions recorded for a flight, by activity code.
    'GET activity': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      const list = state(user)[q.get('flightPk')] || [];
      return [200, {activites: list.filter(a => a.flogdate || a.tlogdate)
        .map(a => ({operationname: a.code, flogdate: a.flogdate, tlogdate: a.tlogdate}))}];
    },
    // Starts (flogdate) or ends (tlogdate) an activity of the flight; an activity not listed yet
    // is added as a manual one.
    'POST activity': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      const acts = state(user);
      const list = acts[body.flight_pk] = acts[body.flight_pk] || [];
      let a = body.id ? findActivity(body.id) : list.find(x => x.code === body.code);
      if (!a) {
        a = {logid: nextId++, code: body.code, name: body.name || body.code, ealType: 'MOBILE', isDeparture: true,
          activityNature: {canEnd: true}, remarks: {start: '', end: ''}};
        list.push(a);
      }
      if (body.flogdate && a.flogdate) return [400, {detail: 'Already started'}];
      if (body.tlogdate && a.tlogdate) return [400, {detail: 'Already ended'}];
      if (body.flogdate) a.flogdate = iso(body.flogdate);
      if (body.tlogdate) a.tlogdate = iso(body.tlogdate);
      if (body.devid) a.devid = body.devid;
      if (body.staffname) a.staffname = body.staffname;
      if (body.remarks) a.remarks[body.tlogdate ? 'end' : 'start'] = body.remarks;
      return [200, {status: true, result: 'Successfully Updated', equip_activity_id: a.logid, dev_id: a.devid || '', child_code: {}}];
    },
    'PATCH activity': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      state(user);
      const a = findActivity(body.id);
      if (!a) return [404, {detail: 'Not found'}];
      for (const k of ['flogdate', 'tlogdate', 'devid', 'staffname']) if (body[k]) a[k] = k.endsWith('logdate') ? iso(body[k]) : body[k];
      if (body.start_remarks) a.remarks.start = body.start_remarks;
      if (body.end_remarks) a.remarks.end = body.end_remarks;
      return [200, {status: true, result: 'Successfully Updated'}];
    },
    'DELETE activity': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      const list = state(user)[q.get('flightPk')] || [];
      const i = list.findIndex(a => a.logid === Number(q.get('logId')));
      if (i < 0) return [404, {detail: 'Not found'}];
      list.splice(i, 1);
      return [200, {status: true, result: 'Activity deleted'}];
    },
    'GET activity/image': (req, q) => {
      if (!ctx.sessionUser(req)) return NO_SESSION;
      const a = findActivity(q.get('logId'));
      const media = a && a.media && a.media[0];
      return media ? [200, {url: media, logId: String(a.logid)}] : [404, {detail: 'No image'}];
    },
    // The app reads this reply as a JSON object.
    'GET equipment-type-list': (req, q) => ctx.sessionUser(req)
      ? [200, {equipment: Object.fromEntries((seed.equipment_types[q.get('code')] || []).map(e => [e.code, e.name]))}] : NO_SESSION,
    // A breakdown report of a piece of equipment.
    'POST equipments/profile': (req, q, body) => {
      if (!ctx.sessionUser(req)) return NO_SESSION;
      if (body.type !== 'service' || !Array.isArray(body.data)) return [400, {detail: 'Invalid report'}];
      breakdowns.push(...body.data);
      return [200, {status: "success", result: "Breakdown reported"}];
    },
    'GET equipments/profile': (req) => ctx.sessionUser(req) ? [200, breakdowns] : NO_SESSION,
    // Issues: areas and responsibilities for a new one, a flight's list, comments.
    'GET chat/issue': (req) => ctx.sessionUser(req)
      ? [200, {area: seed.area, responsibility: seed.responsibility}] : NO_SESSION,
    'GET chat/postissues': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      state(user);
      const list = (issues[q.get('chatgroupid')] || []).map(i => Object.assign({}, i,
        {replies: (comments[`issue:${i.id}`] || []).length}));
      return [200, {issues: list}];
    },
    'POST chat/picture': (req, q, body) => {
      if (!ctx.sessionUser(req)) return NO_SESSION;
      if (!body.name || !body.base64string) return [400, {detail: 'No picture'}];
      const url = `chat/picture/${encodeURIComponent(body.name)}.jpg`;
      pictures[url] = body.base64string;
      return [200, {url}];
    },
    'POST chat/issues': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      state(user);
      if (!body.Issue || !body.mergedpk) return [400, {detail: 'Issue and flight are required'}];
      const resp = seed.responsibility.find(r => r.id === body.ResponsibilityId);
      const issue = {id: nextId++, Issue: body.Issue, Remarks: body.Remarks, Picture: body.Picture,
        Status: 'opened', responsibility: resp ? resp.Responsibility : '', nickname: user.username,
        Time: body.TimeString, area: body.Area};
      (issues[body.mergedpk] = issues[body.mergedpk] || []).push(issue);
      return [200, {status: true, id: issue.id}];
    },
    // Closing an issue leaves its last comment.
    'POST chat/report': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      const issue = findIssue(body.PostId);
      if (!issue) return [404, {detail: 'Issue not found'}];
      issue.Status = 'closed';
      (comments[`issue:${issue.id}`] = comments[`issue:${issue.id}`] || [])
        .push({id: nextId++, user: user.id, Text: body.Text, Time: `${body.DateString} ${body.TimeString}`});
      return [200, {status: true, result: 'Issue closed'}];
    },
    'GET comments': (req, q) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      state(user);
      const list = comments[`${q.get('type')}:${q.get('postid')}`] || [];
      return [200, {comments: list.map(c => ({id: c.id, Text: c.Text, Time: c.Time,
        is_user: c.user === user.id, user: author(c.user)}))}];
    },
    'POST comments': (req, q, body) => {
      const user = ctx.sessionUser(req);
      if (!user) return NO_SESSION;
      if (!String(body.Text || '').trim()) return [400, {detail: 'Empty comment'}];
      (comments[`${body.type}:${body.postid}`] = comments[`${body.type}:${body.postid}`] || [])
        .push({id: nextId++, user: user.id, Text: body.Text, Time: ctx.localTime(0, tzOf(user))});
      return [200, {status: true}];
    },
  };
};
