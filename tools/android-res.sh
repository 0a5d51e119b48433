#!/usr/bin/env bash
# Run by Maven in generate-sources: $1 = basedir, $2 = build directory. Explodes the copied AARs (classes onto the
# class paths), runs aapt (R.java + the resource apk) and writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$(cd "$1" && pwd); mkdir -p "$2"; TARGET=$(cd "$2" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_PACKAGE=com.ralrelix.player
LIB_PACKAGES=(com.yl.vlibrary)          # packages of res in stubs/res that need their own R class
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
shopt -s nullglob

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

explode() { # $1 = dir with .aar files, $2 = where to explode, $3 = class output dir
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    local d="$2/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do (cd "$3" && jar xf "$j"); done
  done
  rm -rf "$3/META-INF/MANIFEST.MF"
}
explode "$TARGET/aar-files/main" "$TARGET/aar" "$TARGET/classes"
explode "$TARGET/aar-files/test" "$TARGET/aar-test" "$TARGET/test-classes"

# aapt v1 does not know the <id name="x"/> shorthand of newer AARs
for f in "$TARGET"/aar/*/res/values*/*.xml; do
  if grep -q '<id ' "$f"; then sed -i -E 's#<id ([^>]*[^/])/?>(</id>)?#<item type="id" \1/>#g' "$f"; fi
done

RES_ARGS=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/res" ] && RES_ARGS+=(-S "$BASE/stubs/res")
PKGS=("${LIB_PACKAGES[@]}")
for d in "$TARGET"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

rm -rf "$TARGET/generated-sources/r" "$TARGET/app.ap_"; mkdir -p "$TARGET/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$TARGET/app.ap_"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app.ap_
android_custom_package=$APP_PACKAGE
PROPS
