#!/usr/bin/env python3
"""Keeps excluded.txt, the list of files not yet in the build, in step with the compilers.

Runs `mvn -o -q compile` again and again; each file that has a compile error goes onto the list with its
first error as the reason, until the build compiles. With --retry the list starts empty, so that every
file that compiles now comes off it.
Usage: build-tools/exclusions.py [--retry]
"""
import os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listing = os.path.join(base, 'excluded.txt')
HEADER = ('# Files not yet in the build, one path a line, each with the first error that keeps it out.\n'
          '# build-tools/prepare.sh stages every other file of src/main/java and stubs/ for the compilers;\n'
          '# build-tools/exclusions.py keeps this list in step with them.\n')

def read():
    entries = {}
    if os.path.exists(listing):
        for line in open(listing):
            if line.strip() and not line.startswith('#'):
                path, _, reason = line.strip().partition(' ')
                entries[path] = reason.strip()
    return entries

def write(entries):
    with open(listing, 'w') as f:
        f.write(HEADER)
        for path in sorted(entries):
            f.write(f'{path}  {entries[path]}\n')

def source_path(p):
    for staged, real in (('target/staged/main/', 'src/main/java/'), ('target/staged/stubs/', 'stubs/')):
        p = p.replace(os.path.join(base, staged), real)
    return os.path.relpath(os.path.join(base, p), base) if not p.startswith('/') else os.path.relpath(p, base)

def errors(log):
    found = {}
    lines = log.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r'\[ERROR\] file://(/\S+?\.kt):(\d+):\d+ (.*)', line) or \
            re.match(r'\[ERROR\] (/\S+?\.java):\[(\d+),\d+\] (.*)', line)
        if not m:
            continue
        path, msg = source_path(m.group(1)), m.group(3).strip()
        if msg.endswith(':') and i + 1 < len(lines):
            msg += ' ' + lines[i + 1].strip()
        found.setdefault(path, f'line {m.group(2)}: {msg}'[:200])
    return found

def main():
    entries = {} if '--retry' in sys.argv else read()
    write(entries)
    for round_ in range(1, 100):
        run = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=base, capture_output=True, text=True)
        if run.returncode == 0:
            print(f'round {round_}: compiles; {len(entries)} files left out')
            return
        found = {p: r for p, r in errors(run.stdout + run.stderr).items() if p not in entries}
        if not found:
            sys.stdout.write(run.stdout[-5000:] + run.stderr[-5000:])
            sys.exit('the build fails with no file to leave out')
        entries.update(found)
        write(entries)
        print(f'round {round_}: {len(found)} more left out, {len(entries)} in all', flush=True)

main()
