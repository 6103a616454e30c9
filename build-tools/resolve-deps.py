#!/usr/bin/env python3
"""Resolves the app's Android dependency graph the way Gradle does and prints a flat list.

Maven's own resolution fails on the Android graph (hard [x] ranges, AAR dependencies named
without a type, nearest-wins picking old versions), so this walks the POMs itself: the highest
version of each module wins, [x] ranges read as x, the packaging comes from each module's own
POM. Input: build-tools/deps.txt (roots, "force" and "exclude" lines). Output: the dependency section of
pom.xml between its "flat dependency list" markers.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
CACHE = os.path.expanduser('~/.cache/resolve-deps')
HERE = os.path.dirname(os.path.abspath(__file__))

def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, 'rb').read() or None
    try:
        data = urllib.request.urlopen(REPO + '/' + path, timeout=60).read()
    except Exception:
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, 'wb').write(data)
    return data or None

def strip_ns(root):
    for el in root.iter():
        if '}' in el.tag:
            el.tag = el.tag.split('}', 1)[1]
    return root

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'rc': -2, 'cr': -2, 'snapshot': -5}.get(re.sub(r'\d+$', '', q), -1)
            if q in ('final', 'ga', 'release', 'jre', 'android'):
                rank = 1
            m = re.search(r'(\d+)$', q)
            out.append((rank, int(m.group(1)) if m else 0, q))
    while out and out[-1] == (2, 0, ''):
        out.pop()
    return out

def versions(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return []
    root = strip_ns(ET.fromstring(data))
    return [v.text for v in root.iter('version')]

POMS = {}
def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    POMS[key] = None
    if not data:
        return None
    root = strip_ns(ET.fromstring(data))
    props, mgmt, packaging = {}, {}, 'jar'
    parent = root.find('parent')
    if parent is not None:
        pg, pa, pv = (parent.findtext(x) for x in ('groupId', 'artifactId', 'version'))
        pp = pom(pg, pa, pv)
        if pp:
            props.update(pp['props']); mgmt.update(pp['mgmt'])
        props['project.parent.version'] = pv
    props['project.version'] = v; props['project.groupId'] = g; props['version'] = v
    for p in (root.find('properties') or []):
        props[p.tag] = (p.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s.strip()
    dm = root.find('dependencyManagement/dependencies')
    for d in (dm if dm is not None else []):
        dg, da, dv = sub(d.findtext('groupId')), sub(d.findtext('artifactId')), sub(d.findtext('version'))
        if sub(d.findtext('scope')) == 'import' and sub(d.findtext('type')) == 'pom':
            bom = pom(dg, da, dv)
            if bom:
                for k, val in bom['mgmt'].items():
                    mgmt.setdefault(k, val)
            continue
        mgmt[(dg, da)] = dv
    packaging = sub(root.findtext('packaging')) or 'jar'
    deps = []
    ds = root.find('dependencies')
    for d in (ds if ds is not None else []):
        scope = sub(d.findtext('scope')) or 'compile'
        if scope not in ('compile', 'runtime', 'api', 'implementation') or sub(d.findtext('optional')) == 'true':
            continue
        dg, da = sub(d.findtext('groupId')), sub(d.findtext('artifactId'))
        dv = sub(d.findtext('version')) or mgmt.get((dg, da), '')
        deps.append((dg, da, dv, sub(d.findtext('type'))))
    POMS[key] = {'props': props, 'mgmt': mgmt, 'packaging': packaging, 'deps': deps}
    return POMS[key]

def pick(g, a, spec):
    spec = spec.strip()
    if not spec:
        vs = versions(g, a)
        return max(vs, key=vkey) if vs else None
    if spec[0] in '[(':
        lo, _, hi = spec.strip('[]()').partition(',')
        if not _:
            return lo.strip()
        cands = [v for v in versions(g, a) if (not lo or vkey(v) >= vkey(lo)) and (not hi or vkey(v) < vkey(hi) or (spec.endswith(']') and v == hi))]
        return max(cands, key=vkey) if cands else lo.strip()
    return spec

def exists(g, a, v):
    return fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom") is not None

def resolve(roots, force, exclude, skip=()):
    chosen = {}
    queue = list(roots)
    while queue:
        g, a, spec = queue.pop(0)
        if (g, a) in exclude or (g, a) in skip or f'{g}:*' in exclude:
            continue
        v = force.get((g, a)) or force.get(f'{g}:*') or pick(g, a, spec)
        if not v:
            print('no version for', g, a, file=sys.stderr); continue
        if not exists(g, a, v):
            later = sorted((x for x in versions(g, a) if vkey(x) > vkey(v) and not re.search('alpha|beta|rc', x)), key=vkey)
            if not later:
                print('missing', g, a, v, file=sys.stderr); continue
            v = later[0]
        old = chosen.get((g, a))
        if old and vkey(old) >= vkey(v):
            continue
        chosen[(g, a)] = v
        p = pom(g, a, v)
        for dg, da, dv, _t in (p['deps'] if p else []):
            queue.append((dg, da, dv))
    out = {}
    for (g, a), v in chosen.items():
        p = pom(g, a, v)
        pk = p['packaging'] if p else 'jar'
        out[(g, a)] = (v, 'aar' if pk == 'aar' else ('pom' if pk == 'pom' else 'jar'))
    return out

def main():
    roots, troots, force, exclude = [], [], {}, set()
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#', 1)[0].split()
        if not line:
            continue
        kind, coord = line[0], line[1]
        parts = coord.split(':')
        if kind == 'force':
            key = (parts[0], parts[1]) if parts[1] != '*' else f'{parts[0]}:*'
            force[key] = parts[2]
        elif kind == 'exclude':
            exclude.add((parts[0], parts[1]) if parts[1] != '*' else f'{parts[0]}:*')
        else:
            (roots if kind == 'main' else troots).append((parts[0], parts[1], parts[2] if len(parts) > 2 else ''))
    main_set = resolve(roots, force, exclude)
    test_set = resolve(troots, {**force, **{k: v[0] for k, v in main_set.items()}}, exclude, skip=set(main_set))
    entries = []
    for scope, s in (('compile', main_set), ('test', test_set)):
        for (g, a), (v, t) in sorted(s.items()):
            if t == 'pom':
                continue
            v = '${kotlin.version}' if g == 'org.jetbrains.kotlin' else v
            entries.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                           + (f'<type>{t}</type>' if t != 'jar' else '') + (f'<scope>{scope}</scope>' if scope != 'compile' else '')
                           + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom_path = os.path.join(HERE, '..', 'pom.xml')
    text = open(pom_path).read()
    text = re.sub(r'(<!-- flat dependency list: begin -->\n).*?( *<!-- flat dependency list: end -->)',
                  lambda m: m.group(1) + ''.join(e + '\n' for e in entries) + m.group(2), text, flags=re.S)
    open(pom_path, 'w').write(text)
    print(len(main_set), 'main,', len(test_set), 'test')

main()
