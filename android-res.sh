#!/usr/bin/env bash
# android-res.sh BASEDIR BUILD_DIR APP_PACKAGE [EXTRA_R_PACKAGES(colon-separated)] [EXCLUDED(paths under src/main/java)]
# Run by Maven in generate-sources, after maven-dependency-plugin wrote BUILD_DIR/android/cp-all.txt
# (all scopes, resolution order) and cp-main.txt (includeScope=runtime). Needs: aapt android-framework-res unzip perl
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd); PKG=$3; MORE_R=${4:-}; EXCLUDED=${5:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$OUT/android; X=$A/aar
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$X" "$A/res" "$A/gen"; mkdir -p "$X" "$A/gen" "$OUT/classes" "$OUT/test-classes/com/android/tools"

# 0. the sources both compilers read: src/main/java and stubs/, less pom.xml's exclusion list
rm -rf "$OUT/src-main"; mkdir -p "$OUT/src-main"
cp -r "$BASE/src/main/java/." "$OUT/src-main/"; [ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$OUT/src-main/"
for f in $EXCLUDED; do rm -f "$OUT/src-main/$f"; done

# 1. unpack AARs in resolution order; classes.jar + libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
main_cp=$(tr ':' '\n' < "$A/cp-main.txt"); S=(); ASSETS=(); PKGS=(); i=0
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
for aar in $(tr ':' '\n' < "$A/cp-all.txt" | grep '\.aar$'); do
  i=$((i + 1)); d=$X/$(printf %03d $i)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if grep -qxF "$aar" <<<"$main_cp"; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  # a non-empty R.txt means the AAR's code uses its own R class (e.g. androidx.appcompat.R)
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
cp -r "$BASE/src/main/res" "$A/res"     # app res first = highest priority

# 2. aapt2-era resource syntax -> aapt v1 equivalents (same meaning):
#   <id name="x"/> -> <item type="id" name="x"/>;  <attr name="android:x" format=".."/> -> no format;
#   <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" ..>;  "@id/x" in XML files -> "@+id/x";
#   drop res folders qualified -v30 and up (they use framework resources the API 29 framework-res lacks)
find "$X" "$A/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<id\s+name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
  s#(<attr\s[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"#$1#g;
  s#(<attr)\s+format="[^"]*"([^>]*?name="android:)#$1$2#g;
  s#<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>#<item type="dimen" format="fraction" name="$1">$2</item>#g;'
find "$X" "$A/res" -path '*/res/*' -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
find "$X" "$A/res" -mindepth 1 -maxdepth 3 -type d -regex '.*/res/[^/]*-v\([3-9][0-9]\|[1-9][0-9][0-9]\)\(-[^/]*\)?' -prune -exec rm -rf {} +

# 3. one aapt run: resource apk for Robolectric + R for the app and every AAR package (same ids)
cp "$BASE/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"   # AAR manifests are not merged
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${MORE_R//:/ } | grep -vxF "$PKG" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay -M "$A/AndroidManifest.xml" -I "$FW" -S "$A/res" "${S[@]}" "${ASSETS[@]}" \
  -F "$A/resources.ap_" -m -J "$A/gen" --output-text-symbols "$A" --extra-packages "$EXTRA"
find "$A/gen" -name R.java > "$A/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$OUT/classes" @"$A/r-sources.txt"

# 4. Robolectric (binary resources) reads this from the test class path
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: $i AARs, ${#PKGS[@]} AAR R packages (+ ${MORE_R:-none}), apk $(stat -c %s "$A/resources.ap_") bytes"
