#!/usr/bin/env python3
"""Maven generate-sources step (run by exec-maven-plugin):  android_prep.py <basedir> <framework-res.apk>

1. explodes the AARs that maven-dependency-plugin:copy-dependencies put into target/aar-files (main)
   and target/test-aar-files (test) into target/aars/<name>/ (dependency:unpack* has no 'aar' unarchiver)
2. extracts every classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes, which both
   compilers and surefire already have on their class path
3. rewrites the exploded copies of library resources that Debian's aapt (v1, platform 10) cannot read
   (aapt2-only syntax), generically - see fix_values()
4. runs aapt over src/main/res + every AAR's res/ -> R.java for the app and for each library package
   (target/generated-sources/r) and target/app-resources.apk (resources.arsc + binary manifest for Robolectric)
"""
import os, re, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
os.chdir(base)
T = next((a.split('=', 1)[1] for a in sys.argv[3:] if a.startswith('--build-dir=')), 'target')
extra_includes = [a for a in sys.argv[3:] if a and not a.startswith('--')]
# other packages whose R the code imports (com.torvozo.R, app.R): aapt writes a copy of the app's R there
extra_packages = [a.split('=', 1)[1] for a in sys.argv[3:] if a.startswith('--extra-packages=')]


def extract(zip_path, dest, skip=lambda n: False):
    with zipfile.ZipFile(zip_path) as z:
        for n in z.namelist():
            if not n.endswith('/') and not skip(n):
                z.extract(n, dest)


def skip_meta(n):
    return n in ('META-INF/MANIFEST.MF', 'module-info.class') or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', n)


def explode(aar_dir, root, classes):
    dirs = []
    if not os.path.isdir(aar_dir):
        return dirs
    os.makedirs(classes, exist_ok=True)
    current = {f[:-4] for f in os.listdir(aar_dir) if f.endswith('.aar')}
    for old in (os.listdir(root) if os.path.isdir(root) else []):   # an older version's exploded copy
        if old not in current:
            subprocess.run(['rm', '-rf', os.path.join(root, old)], check=True)
    for f in sorted(os.listdir(aar_dir)):
        if not f.endswith('.aar'):
            continue
        aar, d = os.path.join(aar_dir, f), os.path.join(root, f[:-4])
        stamp = os.path.join(d, '.exploded')
        if not os.path.exists(stamp) or os.path.getmtime(aar) > os.path.getmtime(stamp):
            subprocess.run(['rm', '-rf', d], check=True)
            extract(aar, d)
            if not os.environ.get('ANDROID_PREP_NOFIX'):
                fix_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs'))) if j.endswith('.jar')]
        for j in jars:
            if os.path.isfile(j):
                extract(j, classes, skip_meta)
        dirs.append(d)
    return dirs


# ---- aapt2-only syntax -> aapt1 ----------------------------------------------------------------
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_NAME = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"')


def dedupe_styleable(m):
    body, seen, out, pos = m.group(2), set(), [], 0
    # attr elements are either <attr .../> or <attr ...>...</attr>
    for am in re.finditer(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', body, re.S):
        name = ATTR_NAME.search(am.group(0)).group(1)
        out.append(body[pos:am.start()])
        if name not in seen:
            seen.add(name)
            out.append(am.group(0))
        pos = am.end()
    out.append(body[pos:])
    return m.group(1) + ''.join(out) + m.group(3)


API_MAX = 29   # newest platform Debian's aapt + framework-res.apk know


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x01\w+ android:attr/(\w+)', out))


FW_ATTRS = None


def fix_unknown_framework_attrs(t):
    """<attr name="android:lStar"/> (API 31) in a styleable: aapt1 cannot resolve it. Rename it to an app attr
    'android_lStar' so the library's R.styleable.X_android_lStar field still exists (it just never matches)."""
    global FW_ATTRS
    if FW_ATTRS is None:
        FW_ATTRS = framework_attrs()
    missing = set()

    def sub(m):
        if m.group(2) in FW_ATTRS:
            return m.group(0)
        missing.add(m.group(2))
        return m.group(1) + 'android_' + m.group(2) + '"'
    t = re.sub(r'(<attr\s+name=")android:(\w+)"', sub, t)
    if missing:
        t = t.replace('</resources>', ''.join(f'    <attr name="android_{a}"/>\n' for a in sorted(missing)) + '</resources>')
    return t


def fix_res(res):
    if not os.path.isdir(res):
        return
    for q in os.listdir(res):   # resources only for API > 29 (e.g. -v31 dynamic colors, android:lStar): drop
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) > API_MAX:
            subprocess.run(['rm', '-rf', os.path.join(res, q)], check=True)
    macros, files = {}, []
    for dp, _, fs in os.walk(res):
        files += [os.path.join(dp, f) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    for f, t in texts.items():
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            for name, val in MACRO.findall(t):       # <macro> (aapt2 only): inline its value
                macros[name] = val.strip()
            t = MACRO.sub('', t)
            t = ID_TAG.sub(r'<item type="id" name="\1"/>', t)   # <id name=x/> (aapt2 only)
            t = STYLEABLE.sub(dedupe_styleable, t)              # same attr twice in a styleable
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',   # fraction in <dimen>
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:)', r'\1\2', t)  # re-typing framework attrs
            t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = fix_unknown_framework_attrs(t)
        else:
            t = re.sub(r'="@id/', '="@+id/', t)   # aapt1 cannot forward-reference ids; @+id is equivalent
        texts[f] = t
    for f, t in texts.items():
        if macros and '@macro/' in t:
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        open(f, 'w', encoding='utf-8').write(t)


# start from empty output dirs: kotlinc leaves class files of sources that build-excludes.txt took out
subprocess.run(['rm', '-rf', f'{T}/classes', f'{T}/test-classes'], check=True)
main_aars = explode(f'{T}/aar-files', f'{T}/aars', f'{T}/classes')
test_aars = explode(f'{T}/test-aar-files', f'{T}/test-aars', f'{T}/test-classes')

# ---- aapt --------------------------------------------------------------------------------------
A = f'{T}/aapt'
LIB_RES = sum((['-S', f'{d}/res'] for d in main_aars if os.path.isdir(f'{d}/res')), [])
IGNORE = '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'


def aapt(extra, base_res, java_dir, symbols_dir):
    os.makedirs(java_dir, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', 'src/main/AndroidManifest.xml', *base_res, '-S', 'src/main/res', *LIB_RES,
           '-I', framework, *sum((['-I', i] for i in extra_includes), []),
           '-J', java_dir, '--output-text-symbols', symbols_dir, *extra]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed: ' + ' '.join(cmd))


def read_symbols(path):  # R.txt: "int attr foo 0x7f040000" / "int[] styleable Foo { 0x.., .. }"
    out = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        out[(typ, name)] = (kind, value)
    return out


def real_style_name(rname):
    for d in ['src/main/res'] + LIB_RES[1::2]:
        for dp, _, fs in os.walk(d):
            if os.path.basename(dp) == 'values':
                for f in fs:
                    for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(dp, f), encoding='utf-8').read()):
                        if n.replace('.', '_') == rname:
                            return n
    return rname


# pass 1 (public*.xml ignored): which resource types exist at all
aapt(['--ignore-assets', '!public*:' + IGNORE], [], f'{A}/pass1/java', f'{A}/pass1')
types = {}
for (typ, name) in read_symbols(f'{A}/pass1/R.txt'):
    if typ != 'styleable':
        types.setdefault(typ, name)
# aapt1 aborts ("First type is not attr!") unless type id 0x01 is attr or unused. public.xml pins attr elsewhere,
# so EVERY type gets a pinned id: the app's own, else its aapt2-style id, else a free id past the end. 0x01 stays empty.
CANON = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id', 'integer',
         'interpolator', 'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style', 'transition', 'xml']
pinned = {}
for dp, _, fs in os.walk('src/main/res'):
    for f in fs:
        if f.startswith('public') and f.endswith('.xml'):
            for t, i in re.findall(r'<public\s[^>]*?type="(\w+)"[^>]*?id="0x([0-9a-fA-F]{8})"', open(os.path.join(dp, f)).read()):
                pinned[t] = int(i, 16) >> 16 & 0xff
bad = [t for t, i in pinned.items() if i == 1 and t != 'attr']
if bad:
    sys.exit(f'public.xml pins {bad} to type id 0x01: Debian aapt (v1) only allows attr there ("First type is not attr!")')
if pinned and 'attr' in types and pinned.get('attr', 1) != 1:
    used, lines = set(pinned.values()), []
    nxt = max(list(used) + [len(CANON)]) + 1
    for t, name in sorted(types.items()):
        if t in pinned:
            continue
        tid = CANON.index(t) + 1 if t in CANON else 0
        if tid <= 1 or tid in used:
            while nxt in used:
                nxt += 1
            tid = nxt
        used.add(tid)
        if t == 'style':   # R.txt has '_' where the real name has '.'
            name = real_style_name(name)
        lines.append(f'    <public type="{t}" name="{name}" id="0x7f{tid:02x}0000"/>')
    os.makedirs(f'{A}/pins/values', exist_ok=True)
    with open(f'{A}/pins/values/public_type_pins.xml', 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    base = ['-S', f'{A}/pins']
else:
    base = []

# pass 2: the real thing. App R.java only; library R classes are generated below from each AAR's R.txt.
subprocess.run(['rm', '-rf', f'{T}/generated-sources/r'], check=True)
# the app's assets (the HWP viewer's page, the new-document templates) and the libraries' (pdfbox's glyph list and
# fonts) go into the APK, as AGP would put them
ASSETS = sum((['-A', d] for d in ['src/main/assets'] + [f'{a}/assets' for a in main_aars] if os.path.isdir(d)), [])
aapt(['-F', f'{T}/app-resources.apk'] + ASSETS + sum((['--extra-packages', p] for p in extra_packages), []), base, f'{T}/generated-sources/r', A)
final = read_symbols(f'{A}/R.txt')
app_pkg = re.search(r'package="([^"]+)"', open('src/main/AndroidManifest.xml').read()).group(1)
npkg, missing = 0, []
for d in main_aars:
    if not (os.path.exists(f'{d}/R.txt') and os.path.getsize(f'{d}/R.txt')):
        continue
    pkg = re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1)
    if pkg == app_pkg:
        continue
    by_type = {}
    for (typ, name), (kind, _) in read_symbols(f'{d}/R.txt').items():
        if (typ, name) not in final:   # e.g. only defined in a dropped -v31 dir, or stale (older dependency)
            missing.append(f'{pkg} {typ} {name}')
        kind, value = final.get((typ, name), (kind, '{ }' if kind == 'int[]' else '0'))
        by_type.setdefault(typ, []).append(f'        public static final {kind} {name} = {value};')
    out = f'{T}/generated-sources/r/' + pkg.replace('.', '/')
    os.makedirs(out, exist_ok=True)
    with open(f'{out}/R.java', 'w') as fh:
        fh.write(f'package {pkg};\n\npublic final class R {{\n    private R() {{}}\n')
        for typ in sorted(by_type):
            fh.write(f'    public static final class {typ} {{\n        private {typ}() {{}}\n' + '\n'.join(by_type[typ]) + '\n    }\n')
        fh.write('}\n')
    npkg += 1
with open(f'{A}/missing-symbols.txt', 'w') as fh:
    fh.write('\n'.join(missing) + '\n')
print(f'android_prep: {len(main_aars)} AARs (+{len(test_aars)} test), {npkg} library R classes, '
      f'{len(missing)} library R fields without a resource (= 0, see {A}/missing-symbols.txt)')
