#!/usr/bin/env python3
"""Unpacks the fetched aars/jars into target/classes (one jar for the app to depend on) and copies
each aar's res/ into target/aar-res/<name>/res, rewritten so that Debian's aapt (API 29
framework-res) can compile it. Also writes target/aar-res/packages.txt (every aar's package)."""
import os, re, shutil, subprocess, sys, zipfile, io

target = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'target')
aars, classes, res_out = (os.path.join(target, d) for d in ('aars', 'classes', 'aar-res'))
shutil.rmtree(res_out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
services = {}

def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            n = e.filename
            if e.is_dir() or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', n) or n.endswith('module-info.class'):
                continue
            if n.startswith('META-INF/services/'):
                services.setdefault(n, []).append(z.read(n).decode())
                continue
            path = os.path.join(classes, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(z.read(n))

def too_new(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m and int(m.group(1)) > 29

def rewrite(text, values, macros):
    text = re.sub(r'(["\s>])@macro/([\w.]+)', lambda m: m.group(1) + macros.get(m.group(2), '@macro/' + m.group(2)), text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    if values:
        text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
        text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+name="android:lStar"[^>]*/>', '', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text

packages = []
for name in sorted(os.listdir(aars)):
    path = os.path.join(aars, name)
    if name.startswith('refresh-') and name.endswith('.aar'):
        out = os.path.join(target, 'jetified-' + name)
        cp = open(os.path.join(target, 'jetifier.cp')).read().strip()
        subprocess.run(['java', '-cp', cp, os.path.join(os.path.dirname(target), 'Jetify.java'), path, out], check=True)
        path = out
    if name.endswith('.jar'):
        unpack_jar(open(path, 'rb').read())
        continue
    base = name[:-4]
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        if 'classes.jar' in names:
            unpack_jar(z.read('classes.jar'))
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'):
                unpack_jar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        macros = {}
        for n in res:
            if n.split('/')[1].startswith('values'):
                for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', z.read(n).decode()):
                    macros[m.group(1)] = m.group(2).strip()
        for n in res:
            folder = n.split('/')[1]
            if too_new(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                data = rewrite(data.decode(), folder.startswith('values'), macros).encode()
            out = os.path.join(res_out, base, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)

for n, parts in services.items():
    path = os.path.join(classes, n)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(p.strip() for p in parts) + '\n')
os.makedirs(res_out, exist_ok=True)
with open(os.path.join(res_out, 'packages.txt'), 'w') as f:
    f.write(':'.join(sorted(set(packages))))
