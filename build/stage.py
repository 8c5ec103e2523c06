#!/usr/bin/env python3
"""Lays target/staged/: a link to every source under src/main/java and stubs/lib that build/excluded.txt
does not name. The compilers read target/staged. excluded.txt: one "path<TAB>reason" a line, paths from the
project root; '#' starts a comment line."""
import os, shutil, sys
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(sys.argv[1] if len(sys.argv) > 1 else os.path.join(B, "target"), "staged")
out = set()
for line in open(os.path.join(B, "build", "excluded.txt"), encoding="utf-8"):
    if line.strip() and not line.startswith("#"):
        out.add(line.split("\t")[0].strip())
shutil.rmtree(T, ignore_errors=True)
# classes of an earlier build are on the compile class path: a stale overload there wins over the source's
shutil.rmtree(os.path.join(os.path.dirname(T), "classes"), ignore_errors=True)
n = 0
for top in ("src/main/java", "stubs/lib"):
    base = os.path.join(B, top)
    for d, _, fs in os.walk(base):
        for f in fs:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, B)
            if rel in out or not f.endswith((".kt", ".java")):
                continue
            dst = os.path.join(T, os.path.relpath(p, base))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(p, dst)
            n += 1
print(f"staged {n} sources, {len(out)} left out")
