#!/usr/bin/env python3
"""Developer helper (not run by the build): resolve the Android dependency graph the way Gradle would
(highest requested version of each group:artifact wins, POM <type> ignored, packaging read from the POM)
and print a flat <dependency> list, each with its real <type> and <exclusions>*:*</exclusions>,
for pasting between the LOCK markers of pom.xml.
usage: lock-android-deps.py REPO g:a:v[:scope] ...   (POMs missing from REPO are fetched with mvn dependency:get)"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET
repo = sys.argv[1]; roots = sys.argv[2:]
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    return [(int(x), '') if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]
def pom_path(g, a, v):
    return os.path.join(repo, *g.split('.'), a, v, '%s-%s.pom' % (a, v))
cache = {}
def load(g, a, v):
    k = (g, a, v)
    if k in cache: return cache[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', '-Dmaven.repo.local=' + repo, 'dependency:get',
                        '-Dartifact=%s:%s:%s:pom' % (g, a, v), '-Dtransitive=false'], capture_output=True)
    if not os.path.exists(p):
        sys.exit('cannot fetch POM %s:%s:%s' % k)
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    packaging = t(root, 'packaging') or 'jar'
    deps = []
    dl = root.find(NS + 'dependencies')
    for d in (dl if dl is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        ver = t(d, 'version')
        if not ver or '${' in ver: continue
        ver = ver.strip('[]()').split(',')[0]
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), ver))
    cons = []
    dm = root.find(NS + 'dependencyManagement')
    for d in (dm.find(NS + 'dependencies') if dm is not None and dm.find(NS + 'dependencies') is not None else []):
        if t(d, 'scope') == 'import' or not t(d, 'version') or '${' in t(d, 'version'): continue
        cons.append((t(d, 'groupId'), t(d, 'artifactId'), t(d, 'version').strip('[]()').split(',')[0]))
    cache[k] = (packaging, deps, cons)
    return cache[k]
sel = {}; scopes = {}
for r in roots:
    parts = r.split(':'); g, a, v = parts[:3]; sc = parts[3] if len(parts) > 3 else 'compile'
    sel[(g, a)] = v; scopes[(g, a)] = sc
while True:
    want = {}; order = []; seen = set(); constraints = {}
    stack = [(g, a, sel[(g, a)], scopes[(g, a)]) for (g, a) in [tuple(r.split(':')[:2]) for r in roots]]
    while stack:
        g, a, v, sc = stack.pop(0)
        if (g, a) in seen: continue
        seen.add((g, a)); order.append((g, a))
        v = sel.get((g, a), v)
        if sc == 'test': scopes.setdefault((g, a), 'test')
        for dg, da, dv in load(g, a, v)[1]:
            cur = max([sel.get((dg, da), dv), dv], key=vkey)
            want[(dg, da)] = max([want.get((dg, da), cur), cur], key=vkey)
            if scopes.get((dg, da)) != 'compile': scopes[(dg, da)] = sc if scopes.get((dg, da)) in (None, 'test') else scopes[(dg, da)]
            stack.append((dg, da, cur, sc))
        for cg, ca, cv in load(g, a, v)[2]:   # the POM's dependencyManagement = Gradle's version constraints (align families)
            constraints[(cg, ca)] = max([constraints.get((cg, ca), cv), cv], key=vkey)
    changed = False
    for k, v in constraints.items():
        if k in seen and (k not in want or vkey(v) > vkey(want[k])): want[k] = v
    for k, v in want.items():
        if k not in sel or vkey(v) > vkey(sel[k]): sel[k] = v; changed = True
    if not changed: break
for g, a in order:
    v = sel[(g, a)]; packaging = load(g, a, v)[0]
    if packaging == 'pom': continue
    typ = 'aar' if packaging == 'aar' else None
    sc = scopes.get((g, a), 'compile')
    print('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s'
          '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
          % (g, a, v, '<type>aar</type>' if typ else '', '<scope>test</scope>' if sc == 'test' else ''))
