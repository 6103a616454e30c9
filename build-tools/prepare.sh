#!/usr/bin/env bash
# Prepares what Maven can't for an Android build (see BUILD-FACTS.md):
#  1. unzips the AARs, and puts their classes alone in the main and test class directories;
#  2. patches a copy of the libraries' resources for Debian's aapt and links them with the app's own
#     (R classes for the app and each library package, and the resource APK that Robolectric loads);
#  3. stages the sources: every file of src/main/java and stubs/ except those that excluded.txt lists;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.bhaskar.divyamarathi
mkdir -p "$t/generated-sources/r"

# 1. AARs
for scope in main test; do
  files=$t/aar-files/$scope
  mkdir -p "$files"
  stamp=$t/aar/$scope.md5
  sum=$(ls -l "$files" | md5sum | cut -d' ' -f1)
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && continue
  dest=$t/aar-classes/$scope
  rm -rf "$t/aar/$scope" "$dest"; mkdir -p "$dest"
  for aar in "$files"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$t/aar/$scope/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null || true
    done
  done
  echo "$sum" > "$stamp"
done
# The class directories start from the libraries' classes alone, so that no class of a file that is
# now left out stays behind.
rm -rf "$t/classes" "$t/test-classes"
mkdir -p "$t/aar-classes/main" "$t/aar-classes/test"
cp -a "$t/aar-classes/main" "$t/classes"
cp -a "$t/aar-classes/test" "$t/test-classes"

# 2. Resources
aapt d resources "$fw" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's|android:attr/||' | sort -u > "$t/framework-attrs.txt"
rm -rf "$t/aar-res"
python3 "$base/build-tools/patch-res.py" "$t/framework-attrs.txt" "$t/aar/main" "$t/aar-res"
overlays=()
for d in "$t"/aar-res/*; do overlays+=(-S "$d"); done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${overlays[@]}" "${assets[@]}" \
  -I "$fw" --min-sdk-version 24 --target-sdk-version 34 \
  -J "$t/generated-sources/r" -F "$t/app-resources.ap_" 2>&1 | grep -v -e 'nothing matches overlay file' -e 'for flavor' 2>/dev/null || true
[ -f "$t/app-resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
rdir=$t/generated-sources/r/${app_pkg//.//}
python3 - "$rdir/R.java" <<'PY'
import re, sys
p = sys.argv[1]
s = open(p).read()
s = re.sub(r'/\*\*.*?\*/', '', s, flags=re.S)
s = s.replace('public static final class', 'public static class').replace('public final class R', 'public class R')
s = re.sub(r'\n\s*\n', '\n', s)
open(p, 'w').write(s)
PY
classes=$(grep -oE 'public static class [a-z_]+' "$rdir/R.java" | awk '{print $4}')
pkgs=$( (for m in "$t"/aar/main/*/AndroidManifest.xml; do grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2; done; echo com.valbeto.features.newsfeed) | sort -u)
for p in $pkgs; do
  [ "$p" = "$app_pkg" ] && continue
  d=$t/generated-sources/r/${p//.//}
  mkdir -p "$d"
  { echo "package $p;"; echo "public final class R extends $app_pkg.R {"
    for c in $classes; do echo "  public static class $c extends $app_pkg.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done

# 3. Sources
python3 - "$base" "$t/staged" <<'PY'
import os, sys
base, staged = sys.argv[1], sys.argv[2]
left_out = []
for line in open(os.path.join(base, 'excluded.txt')):
    line = line.strip()
    if line and not line.startswith('#'):
        left_out.append(line.split()[0].rstrip('/'))
left_out_set = set(left_out)
def excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in left_out_set for i in range(1, len(parts) + 1))
import shutil
shutil.rmtree(staged, ignore_errors=True)
for root, kind in (('src/main/java', 'main'), ('stubs', 'stubs')):
    top = os.path.join(base, root)
    os.makedirs(os.path.join(staged, kind), exist_ok=True)
    for dirpath, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dirpath, f), base)
            if excluded(rel):
                continue
            dst = os.path.join(staged, kind, os.path.relpath(os.path.join(dirpath, f), top))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(dirpath, f), dst)
PY

# 4. Robolectric's view of the app
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/app-resources.ap_
android_custom_package=$app_pkg
PROPS
