#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes where
kotlinc, javac and surefire see them, patches their res/ for Debian's aapt 10 (linked against API 29), and runs
aapt to make R for the app and each library package plus the resource APK that Robolectric reads.
usage: aar-prep.py <basedir> <target> <framework-res.apk> <app package>"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework, app_pkg = sys.argv[1:5]
work = os.path.join(target, 'aar-x')
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                jar = os.path.join(work, 'jars', os.path.basename(aar) + '-' + n.replace('/', '_'))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(jar) as j:
                    for m in j.namelist():
                        if m.endswith('/') or m.startswith('META-INF/') and not (m.startswith('META-INF/services/') or m.endswith('.kotlin_module')):
                            continue
                        out = os.path.join(dest, m)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(j.read(m))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out))


ANDROID_ATTRS = framework_attrs()
VERSIONED = re.compile(r'-v(\d+)$')
PLACEHOLDER = {'color': '<color name="{0}">#FF888888</color>', 'dimen': '<dimen name="{0}">0dp</dimen>',
               'string': '<string name="{0}"></string>', 'bool': '<bool name="{0}">false</bool>',
               'integer': '<integer name="{0}">0</integer>', 'style': '<style name="{0}"/>',
               'drawable': '<drawable name="{0}">#00000000</drawable>', 'attr': '<attr name="{0}" format="reference"/>',
               'id': '<item type="id" name="{0}"/>'}


def names_in(resdir):
    """(type, name) of every resource a res dir defines."""
    found = set()
    for d in os.listdir(resdir):
        typ = d.split('-')[0]
        for f in glob.glob(os.path.join(resdir, d, '*')):
            if typ == 'values':
                txt = open(f, encoding='utf-8', errors='replace').read()
                for tag, name in re.findall(r'<(\w+(?:-\w+)?)\s+[^>]*?name="([^"]+)"', txt):
                    if tag in ('attr',) and ':' in name:
                        continue
                    t = {'declare-styleable': 'styleable', 'item': None, 'string-array': 'array',
                         'integer-array': 'array', 'array': 'array', 'plurals': 'plurals'}.get(tag, tag)
                    if tag == 'item':
                        m = re.search(r'<item\s+[^>]*type="(\w+)"[^>]*name="%s"|<item\s+[^>]*name="%s"[^>]*type="(\w+)"'
                                      % (re.escape(name), re.escape(name)), txt)
                        t = m and (m.group(1) or m.group(2))
                    if t:
                        found.add((t, name))
            else:
                found.add((typ, os.path.basename(f).split('.')[0]))
    return found


def patch_res(src, dst):
    shutil.copytree(src, dst)
    dropped = set()
    for d in list(os.listdir(dst)):
        m = VERSIONED.search(d)
        if m and int(m.group(1)) > 29:
            tmp = os.path.join(work, 'dropped')
            shutil.rmtree(tmp, ignore_errors=True)
            os.makedirs(tmp)
            shutil.move(os.path.join(dst, d), os.path.join(tmp, d))
            dropped |= names_in(tmp)
    missing = sorted(n for n in dropped - names_in(dst) if n[0] in PLACEHOLDER)
    macros = {}
    for f in glob.glob(os.path.join(dst, 'values*', '*.xml')):
        for name, val in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[name] = val.strip()
    for f in glob.glob(os.path.join(dst, '*', '*.xml')):
        txt = open(f, encoding='utf-8').read()
        orig = txt
        if '/values' not in f:
            txt = txt.replace('"@id/', '"@+id/')
        txt = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', txt)
        txt = re.sub(r'<id name=("[^"]+")>\s*</id>', r'<item type="id" name=\1/>', txt)
        txt = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', txt)
        txt = re.sub(r'<attr format="[^"]*"\s+(name="android:\w+")', r'<attr \1', txt)
        txt = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', txt)
        txt = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', txt, flags=re.S)
        txt = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), txt)

        def unknown(a):
            return a not in ANDROID_ATTRS
        txt = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), txt)
        txt = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), txt)
        txt = re.sub(r'<attr name="android:(\w+)"\s*/>',
                     lambda m: '<attr name="android_%s" format="float"/>' % m.group(1) if unknown(m.group(1)) else m.group(0), txt)
        if txt != orig:
            open(f, 'w', encoding='utf-8').write(txt)
    if missing:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'aapt10-placeholders.xml'), 'w') as f:
            f.write('<resources>\n' + '\n'.join(PLACEHOLDER[t].format(n) for t, n in missing) + '\n</resources>\n')


def aar_package(aar_dir):
    man = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', man).group(1)


main_aars = sorted(glob.glob(os.path.join(target, 'aar', 'main', '*.aar')))
main_names = {os.path.basename(a) for a in main_aars}
test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aar', 'all', '*.aar'))) if os.path.basename(a) not in main_names]
res_dirs, packages = [], []
for aar in main_aars:
    unpack_classes(aar, os.path.join(target, 'classes'))
    x = os.path.join(work, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(x, [n for n in z.namelist() if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt')])
    rtxt = os.path.join(x, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        pkg = aar_package(x)
        if pkg != app_pkg and pkg not in packages:
            packages.append(pkg)
    if os.path.isdir(os.path.join(x, 'res')):
        patch_res(os.path.join(x, 'res'), os.path.join(x, 'res-patched'))
        res_dirs.append(os.path.join(x, 'res-patched'))
for aar in test_aars:
    unpack_classes(aar, os.path.join(target, 'test-classes'))

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-I', framework, '-S', os.path.join(base, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
cmd += ['-J', gen, '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'app.ap_')]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit('aapt failed')
