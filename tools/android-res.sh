#!/usr/bin/env bash
# Compiles Android resources with Debian's aapt (API 29) and wires the unpacked AARs into the Maven build.
#   in : target/aar/main/*.aar  (compile+runtime AARs, copied there by maven-dependency-plugin)
#        target/aar/test/*.aar  (test-only AARs, e.g. androidx.test:monitor from Robolectric)
#   out: target/generated-sources/r/**/R.java   (app package + every AAR package that has resources)
#        target/app-res.apk                      (resources.arsc + compiled XML, read by Robolectric)
#        target/classes, target/test-classes     (classes.jar + libs/*.jar of the AARs, unzipped)
#        target/test-classes/com/android/tools/test_config.properties
# usage: android-res.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
FW=${3:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "android-res.sh: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }

extract() { # extract <jar> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
  rm -f "$2/META-INF/MANIFEST.MF"
}

aapt1_shims() { # rewrite aapt2-only idioms of newer AARs (lifecycle 2.3+, savedstate 1.1+, constraintlayout 2.x, material 1.3+)
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  # aapt 1 rejects forward references "@id/x" to an id created later by "@+id/x" (material 1.3+)
  find "$1/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res=(-S "$BASE/src/main/res")
pkgs=()
for kind in main test; do
  dest=$OUT/classes; [ $kind = test ] && dest=$OUT/test-classes
  for file in "$OUT"/aar/$kind/*.aar; do
    [ -f "$file" ] || continue
    aar=${file%.aar}
    [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; extract "$file" "$aar"; aapt1_shims "$aar"; touch "$aar"; }
    [ -f "$aar/classes.jar" ] && extract "$aar/classes.jar" "$dest"
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && extract "$jar" "$dest"; done
    if [ $kind = main ] && [ -d "$aar/res" ]; then
      res+=(-S "$aar/res")
      if [ -s "$aar/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
      fi
    fi
  done
done

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
extra=$(IFS=:; echo "${pkgs[*]-}")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${res[@]}" "${assets[@]}" -I "$FW" ${extra:+--extra-packages "$extra"}
  -J "$GEN" -F "$OUT/app-res.apk")
echo "${cmd[*]}" > "$OUT/aapt-command.txt"   # for the record; aapt itself reports errors
"${cmd[@]}"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/app-res.apk
android_custom_package=$app_pkg
PROPS
