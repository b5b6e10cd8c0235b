#!/usr/bin/env python3
"""Build step run by Maven before the compilers (see pom.xml and README.md).

1. Unzips the classes of every AAR that Maven copied to target/aars onto the class path
   (compile scope into target/classes, test scope into target/test-classes).
2. Copies src/main/java and stubs/ (stand-ins for what can't be had here), less the files
   named in build/left-out.txt, to target/staged.
3. Runs Debian's aapt over src/main/res and the AARs' resources: R classes for the app and
   every AAR package into target/staged, the binary resources into target/resources.ap_,
   and tells Robolectric where they are (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SOURCES = os.path.join(BASE, 'src', 'main', 'java')
STAGED = os.path.join(TARGET, 'staged')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.dorvevia.unlimited'


def unzip_classes(jar, name, out, written):
    """Unzips a jar into out; Kotlin module files get the AAR's name, service files are joined."""
    with zipfile.ZipFile(jar) as z:
        for entry in z.infolist():
            path = entry.filename
            if entry.is_dir() or path.startswith('META-INF/') and path.endswith(('.SF', '.RSA', '.DSA')):
                continue
            if path.startswith('META-INF/') and path.endswith('.kotlin_module'):
                path = 'META-INF/' + name + '-' + os.path.basename(path)
            dest = os.path.join(out, path)
            written.append(os.path.relpath(dest, TARGET))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(entry)
            if path.startswith('META-INF/services/') and os.path.exists(dest):
                with open(dest, 'rb') as f:
                    old = f.read()
                if data in old:
                    continue
                data = old.rstrip(b'\n') + b'\n' + data
            with open(dest, 'wb') as f:
                f.write(data)


def rewrite_res(src, dest):
    """Copies an AAR's res dir in a form Debian's aapt reads."""
    for folder in sorted(os.listdir(src)):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for file in os.listdir(os.path.join(src, folder)):
            source = os.path.join(src, folder, file)
            target = os.path.join(dest, folder, file)
            if not file.endswith('.xml'):
                shutil.copyfile(source, target)
                continue
            with open(source, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'<id name=', '<item type="id" name=', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            with open(target, 'w', encoding='utf-8') as f:
                f.write(text)


def prepare_aars():
    res_dirs, packages = [], []
    for scope, out in (('compile', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(TARGET, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            name = aar[:-len('.aar')]
            extracted = os.path.join(TARGET, 'aar-x', name)
            done = extracted + '.done'
            if os.path.exists(done):
                with open(done, encoding='utf-8') as f:
                    first = f.readline().strip()
                # Extracted before, but the classes were deleted since (a clean of target/classes
                # or target/test-classes): extract again.
                if first and not os.path.exists(os.path.join(TARGET, first)):
                    os.remove(done)
            if not os.path.exists(done):
                shutil.rmtree(extracted, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                    z.extractall(extracted)
                jars = [os.path.join(extracted, 'classes.jar')]
                libs = os.path.join(extracted, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                written = []
                for jar in jars:
                    if os.path.exists(jar):
                        unzip_classes(jar, name, os.path.join(TARGET, out), written)
                with open(os.path.join(TARGET, 'aar-classes.txt'), 'a', encoding='utf-8') as f:
                    f.write(''.join(w + '\n' for w in written))
                res = os.path.join(extracted, 'res')
                if scope == 'compile' and os.path.isdir(res) and os.listdir(res):
                    rewrite_res(res, os.path.join(TARGET, 'aar-res', name))
                with open(done, 'w', encoding='utf-8') as f:
                    f.write(''.join(w + '\n' for w in written[:1]))
            if scope != 'compile':
                continue
            with open(os.path.join(extracted, 'AndroidManifest.xml'), encoding='utf-8') as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            if package != PACKAGE and package not in packages:
                packages.append(package)
            res = os.path.join(TARGET, 'aar-res', name)
            if os.path.isdir(res):
                res_dirs.append(res)
    return res_dirs, packages


def remove_stale_classes():
    """Deletes the app's classes of an earlier build, so that no left-out file is still seen."""
    listed = os.path.join(TARGET, 'aar-classes.txt')
    keep = set()
    if os.path.exists(listed):
        with open(listed, encoding='utf-8') as f:
            keep = set(f.read().split('\n'))
    for out in ('classes', 'test-classes'):
        for root, _, files in os.walk(os.path.join(TARGET, out)):
            for file in files:
                path = os.path.join(root, file)
                if file.endswith('.class') and os.path.relpath(path, TARGET) not in keep:
                    os.remove(path)


def left_out():
    names = set()
    with open(os.path.join(BASE, 'build', 'left-out.txt'), encoding='utf-8') as f:
        for line in f:
            path = line.split('#', 1)[0].strip()
            if path:
                names.add(path)
    return names


def stage_sources():
    shutil.rmtree(STAGED, ignore_errors=True)
    skip = left_out()
    for sources in (SOURCES, os.path.join(BASE, 'stubs')):
        for root, _, files in os.walk(sources):
            for file in files:
                rel = os.path.relpath(os.path.join(root, file), sources)
                if rel in skip:
                    continue
                os.makedirs(os.path.join(STAGED, os.path.dirname(rel)), exist_ok=True)
                shutil.copyfile(os.path.join(root, file), os.path.join(STAGED, rel))


def run_aapt(res_dirs, packages):
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', manifest, '-I', FRAMEWORK, '-J', STAGED, '-F', apk,
               '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['--extra-packages', ':'.join(packages)]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, PACKAGE))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    res_dirs, packages = prepare_aars()
    remove_stale_classes()
    stage_sources()
    run_aapt(res_dirs, packages)
