#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: the source files that don't compile yet.

    python3 build/exclude.py [PATH_PREFIX ...]

Takes the files under each PATH_PREFIX (say src/main/java/com/torvomex) off the list, then runs
`mvn compile` again and again, adding each file the compilers name in an error, until the build
compiles. A part that mends files runs it with its own folders to take them back in.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'excluded-sources.txt')
ERROR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))[:\[]')


def original(path):
    """target/src/x/Y.kt back to src/main/java/x/Y.kt or stubs/x/Y.kt."""
    rel = os.path.relpath(path, os.path.join(ROOT, 'target', 'src'))
    for base in ('src/main/java', 'stubs'):
        if os.path.exists(os.path.join(ROOT, base, rel)):
            return os.path.join(base, rel)
    return None


def main(prefixes):
    listed = set()
    if os.path.exists(LIST):
        listed = {l.strip() for l in open(LIST, encoding='utf-8') if l.strip() and not l.startswith('#')}
    listed = {p for p in listed if not any(p.startswith(x.rstrip('/')) for x in prefixes)}
    for round_ in range(1, 60):
        write(listed)
        r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            print('compiles; %d files left out' % len(listed))
            return 0
        bad = set()
        for line in r.stdout.splitlines():
            m = ERROR.match(line)
            if m:
                o = original(m.group(1))
                if o:
                    bad.add(o)
        if not bad:
            sys.stdout.write(r.stdout[-6000:])
            print('build fails with no source file named')
            return 1
        listed |= bad
        print('round %d: %d more left out' % (round_, len(bad)), flush=True)
    return 1


def write(listed):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write('# Source files left out of the build until they compile (build/exclude.py keeps this list)\n')
        for p in sorted(listed):
            f.write(p + '\n')


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
