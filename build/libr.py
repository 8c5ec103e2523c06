#!/usr/bin/env python3
"""Write a small R.java for every AAR package: only the symbols its own R.txt names, with the final
values aapt gave them in the app's R.java (what AGP does).  aapt1's --extra-packages instead copies the
whole app R into every package: with ~260 AARs that is ~900 MB of Java that kapt/javac cannot parse.
usage: libr.py APP_R_JAVA GEN_DIR AAR_DIR..."""
import os, re, sys
app_r, gen, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
src = open(app_r).read()
app_pkg = re.search(r"^package ([\w.]+);", src, re.M).group(1)
vals = {}   # (type, name) -> java declaration text after the name
for cm in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
    typ, body = cm.group(1), cm.group(2)
    for fm in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|[^;]+);", body, re.S):
        vals[(typ, fm.group(2))] = (fm.group(1), fm.group(3).strip())
pkgs = {}
for d in aars:
    m, r = os.path.join(d, "AndroidManifest.xml"), os.path.join(d, "R.txt")
    if not (os.path.exists(m) and os.path.exists(r)): continue
    p = re.search(r'package="([^"]+)"', open(m, encoding="utf-8", errors="replace").read())
    if not p or p.group(1) == app_pkg: continue
    syms = pkgs.setdefault(p.group(1), set())
    for line in open(r, encoding="utf-8", errors="replace"):
        f = line.split()
        if len(f) >= 3 and f[0] in ("int", "int[]"): syms.add((f[0], f[1], f[2]))
n = 0
for pkg, syms in sorted(pkgs.items()):
    by_type = {}
    for kind, typ, name in sorted(syms, key=lambda s: (s[1], s[2])):
        decl = vals.get((typ, name))
        if decl is None: decl = (kind, "{}" if kind == "int[]" else "0")   # dropped by fixres.py (e.g. -v31 only)
        by_type.setdefault(typ, []).append(f"        public static final {decl[0]} {name} = {decl[1]};")
    out = [f"package {pkg};", "", "public final class R {"]
    for typ in sorted(by_type):
        out += [f"    public static final class {typ} {{"] + by_type[typ] + ["    }"]
    out.append("}")
    d = os.path.join(gen, *pkg.split(".")); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(out) + "\n"); n += 1
print(f"libr.py: {n} library R classes")
