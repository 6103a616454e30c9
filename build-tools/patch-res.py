#!/usr/bin/env python3
"""Copies each library's res/ into target/aar-res/<lib>/ in the form that Debian's aapt (aapt1, API 29) links.

Mends, each the least that makes aapt link (see BUILD-FACTS.md): aapt2-only syntax (<id>, <macro>,
fraction <dimen>, format= on android: attrs in styleables, forward @id references) is rewritten;
resource directories qualified -v30 and up are dropped; android: attributes that API 29's framework
does not know are renamed to a local attr in styleables (declared once in zz-compat-attrs) and
dropped from elements and style items.
Usage: patch-res.py <framework attr list> <unzipped aar dir> <output dir>
"""
import os, re, shutil, sys

fw_attrs = set(open(sys.argv[1]).read().split())
aar_root, out_root = sys.argv[2], sys.argv[3]
compat_attrs = set()

def known(name):
    return name in fw_attrs

def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen = m.group(2), set()
        def attr(am):
            tag = am.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name.startswith('android:'):
                short = name[8:]
                if not known(short):
                    compat_attrs.add('android_' + short)
                    return f'<attr name="android_{short}"/>'
                if name in seen:
                    return ''
                seen.add(name)
                return f'<attr name="{name}"/>'
            return tag
        body = re.sub(r'<attr\s[^>]*name="[^"]+"[^>]*/>', attr, body)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if known(m.group(1)) else '', text, flags=re.S)
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: m.group(0) if known(m.group(1)) else '', text)
    return apply_macros(text, macros)

def apply_macros(text, macros):
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

def fix_xml(text, macros):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', text)
    return apply_macros(text, macros)

def too_new(dirname):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in dirname.split('-')[1:])

for lib in sorted(os.listdir(aar_root)):
    res = os.path.join(aar_root, lib, 'res')
    if not os.path.isdir(res) or not any(os.scandir(res)):
        continue
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
    out = os.path.join(out_root, lib)
    shutil.rmtree(out, ignore_errors=True)
    for d in os.listdir(res):
        if too_new(d):
            continue
        os.makedirs(os.path.join(out, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            src, dst = os.path.join(res, d, f), os.path.join(out, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding='utf-8').read()
            text = fix_values(text, macros) if d.startswith('values') else fix_xml(text, macros)
            open(dst, 'w', encoding='utf-8').write(text)

compat = os.path.join(out_root, 'zz-compat-attrs', 'values')
os.makedirs(compat, exist_ok=True)
with open(os.path.join(compat, 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for a in sorted(compat_attrs):
        f.write(f'    <attr name="{a}" format="reference|color|dimension|float|integer|boolean|string"/>\n')
    f.write('</resources>\n')
