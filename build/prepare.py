#!/usr/bin/env python3
"""Generate-sources step of the Maven build (pom.xml runs it).

1. Copies src/main/java and stubs/ into target/src, leaving out the files named in
   build/excluded-sources.txt (the files that don't compile yet).
2. Unpacks every AAR that Maven copied to target/aar: its classes.jar (and libs/*.jar) into
   target/classes, its res/ into target/aar-res/<name>.
3. Runs Debian's aapt over src/main/res and the AARs' res against framework-res.apk: it writes
   R.java for the app's packages and each AAR's package into target/src, and the resource
   package target/resources.ap_ that Robolectric loads (test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(TARGET, 'src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# Packages whose code imports an R; the manifest's package is the first.
APP_PACKAGES = [
    'com.dorvevan.dayi', 'com.dalsanor.withbiz', 'com.zaldenor.yigou', 'com.zaldenor.dy_module_teamoments',
    'com.zaldenor.dyfindmodule', 'com.sysavan.settingsmodule', 'com.zaldenor.home',
    'com.zaldenor.dymoduleteaactivity', 'com.zaldenor.dymodule.teateacher', 'com.torvomex',
    'com.github.iielse.imageviewer',
]
# R classes the sources hold themselves: aapt writes none for these.
OWN_R = {'androidx.navigation.common', 'androidx.lifecycle.runtime'}


def excluded():
    path = os.path.join(ROOT, 'build', 'excluded-sources.txt')
    if not os.path.exists(path):
        return set()
    return {l.strip() for l in open(path, encoding='utf-8') if l.strip() and not l.startswith('#')}


def copy_sources():
    skip = excluded()
    if os.path.isdir(SRC):
        shutil.rmtree(SRC)
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                if rel in skip:
                    continue
                dst = os.path.join(SRC, os.path.relpath(os.path.join(d, f), top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(d, f), dst)


def fix_res(res_dir):
    """constraintlayout 2 repeats android: attrs inside one declare-styleable; aapt refuses that."""
    for d, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith('.xml') or 'values' not in d:
                continue
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read()

            def dedupe(m):
                seen, out = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr [^>]*name="(android:[^"]+)"', line)
                    if a:
                        if a.group(1) in seen:
                            continue
                        seen.add(a.group(1))
                    out.append(line)
                return '\n'.join(out)

            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
            # a framework attr takes no format of its own
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            # aapt 1 knows ids declared in values only as <item type="id">
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


def clear_app_classes(classes, keep):
    """Each build compiles every source again: classes of an earlier build (of a file left out
    since) must not stand in for it, so only the AARs' classes stay in target/classes."""
    for d, _, files in os.walk(classes):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, classes) not in keep:
                os.remove(p)


def unpack_aars():
    aar_dir = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    record = os.path.join(TARGET, 'aar-classes.txt')
    keep = set(open(record).read().splitlines()) if os.path.exists(record) else set()
    clear_app_classes(classes, keep)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith('.aar'):
            continue
        stem = name[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            marker = os.path.join(classes, 'META-INF', 'aar-' + stem)
            if not os.path.exists(marker):
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with z.open(entry) as jar_file, zipfile.ZipFile(jar_file) as jar:
                            for member in jar.namelist():
                                if member.endswith('/') or member.startswith('META-INF/') and member.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                                    continue
                                jar.extract(member, classes)
                                keep.add(os.path.normpath(member))
                os.makedirs(os.path.dirname(marker), exist_ok=True)
                open(marker, 'w').close()
                keep.add(os.path.relpath(marker, classes))
                with open(record, 'w') as f:
                    f.write('\n'.join(sorted(keep)))
            # The old support library repeats androidx's attrs in other formats: androidx's res serve both
            if not stem.startswith('com.android.support.') and any(e.startswith('res/') and not e.endswith('/') for e in z.namelist()):
                out = os.path.join(res_root, stem)
                if not os.path.isdir(out):
                    for e in z.namelist():
                        if e.startswith('res/'):
                            z.extract(e, out)
                    fix_res(out)
                res_dirs.append(os.path.join(out, 'res'))
            if pkg not in packages:
                packages.append(pkg)
    return res_dirs, packages


def run_aapt(aar_res, aar_packages):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res = os.path.join(ROOT, 'src', 'main', 'res')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    apk = os.path.join(TARGET, 'resources.ap_')
    extra = [p for p in APP_PACKAGES[1:] + aar_packages if p not in OWN_R and p != APP_PACKAGES[0]]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-I', FRAMEWORK, '-M', manifest, '-J', SRC, '-F', apk,
           '--extra-packages', ':'.join(dict.fromkeys(extra)), '-S', res]
    for d in aar_res:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    props = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGES[0])


if __name__ == '__main__':
    copy_sources()
    run_aapt(*unpack_aars())
