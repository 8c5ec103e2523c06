#!/usr/bin/env python3
"""The code imports R from many of its own packages (tj.alif.mobi.core.ui.R, ...), which one app shares:
for each such package write an R whose nested classes extend the app R's, so P.R.string.x is the app's
value. usage: projr.py APP_R_JAVA GEN_DIR SRC_DIR"""
import os, re, sys
app_r, gen, src = sys.argv[1:4]
s = open(app_r).read()
app_pkg = re.search(r"^package ([\w.]+);", s, re.M).group(1)
types = re.findall(r"^    public static (?:final )?class (\w+) \{", s, re.M)
open(app_r, "w").write(re.sub(r"^    public static final class (\w+) \{", r"    public static class \1 {", s, flags=re.M))
pkgs = set()
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith((".kt", ".java")):
            text = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
            for m in re.finditer(r"\b((?:[a-z_][a-z0-9_]*\.)+)R\b(?!\$)", text):
                pkgs.add(m.group(1)[:-1])
            own = re.search(r"^package ([\w.]+)", text, re.M)  # R of the file's own package, used without an import
            if own and re.search(r"(?<![\w.])R\.\w", text) and not re.search(r"^import [\w.]+\.R\b", text, re.M):
                pkgs.add(own.group(1))
for pkg in sorted(p for p in pkgs if p.startswith(("tj.", "uz.", "vigo.", "com.fensanix")) and p != app_pkg):
    body = "".join(f"    public static final class {t} extends {app_pkg}.R.{t} {{}}\n" for t in types)
    d = os.path.join(gen, *pkg.split(".")); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
print(f"projr.py: R for {len(pkgs)} code packages")
