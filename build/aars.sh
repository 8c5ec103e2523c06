#!/usr/bin/env bash
# Called by maven-antrun in phase initialize, after maven-dependency-plugin unpacked every AAR
# into target/aars/<g>-<a>-<v>/.  It
#   1. unzips each AAR's classes.jar and libs/*.jar into target/classes (on compile+test class path)
#   2. runs Debian's aapt over src/main/res + every AAR's res/ to make R.java for the app package and
#      for every AAR package (--extra-packages), plus target/resources.ap_ (binary resources)
#   3. writes com/android/tools/test_config.properties so Robolectric (binary mode) finds the ap_
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/aar-classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"

# ---- 0. unpack ----
for a in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$a" .aar)"; [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
done

# ---- 1. classes: one merged jar, target/aar-classes.jar (a system-scope dependency in the pom) ----
changed=0
for d in "$T"/aars/*/; do
  stamp="$d/.unzipped"; [ -e "$stamp" ] && continue
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  touch "$stamp"; changed=1
done
if [ "$changed" = 1 ] || [ ! -s "$T/aar-classes.jar" ]; then
  rm -f "$T/aar-classes.jar"; (cd "$T/aar-classes" && zip -qr -0 "$T/aar-classes.jar" .)
fi

# ---- 2. resources ----
RES_ARGS=(); PKGS=()
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d "$T/aar-res/$n" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      # aapt1 + API 29 framework: rewrite aapt2-only syntax (see fixres.py)
      python3 "$B/build/fixres.py" "$T/aar-res/$n"
    fi
    RES_ARGS+=(-S "$T/aar-res/$n")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  2>&1 | grep -v -e '^warning: string .* has no default translation' -e 'Multiple substitutions specified' -e 'Warning: AndroidManifest.xml already defines' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
# one small R.java per AAR package (its R.txt symbols, final ids from the app R) instead of --extra-packages
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
python3 "$B/build/libr.py" "$T/generated-sources/r/${APP_PKG//.//}/R.java" "$T/generated-sources/r" "$T"/aars/*/

# the real code reads view/action ids as tj.alif.mobi.R.ViewIds.x: add a copy of R.id under that name
APP_R="$T/generated-sources/r/tj/alif/mobi/R.java"
if [ -f "$APP_R" ] && ! grep -q 'class ViewIds' "$APP_R"; then
  python3 - "$APP_R" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
m = re.search(r"public static final class id \{.*?\n    \}", s, re.S)
if m: s = s.rstrip().rstrip("}") + "    " + m.group(0).replace("class id", "class ViewIds") + "\n}\n"
open(p, "w").write(s)
PY
fi

# ---- 3. Robolectric config ----
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
P

# the code's own packages that import R get one extending the app R (see projr.py)
python3 "$B/build/projr.py" "$APP_R" "$T/generated-sources/r" "$T/staged"
