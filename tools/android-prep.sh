#!/usr/bin/env bash
# Android build steps for a plain-Maven build (run by exec-maven-plugin in generate-sources).
# Input : target/android/aars-main.txt and aars-all.txt (':'-separated AAR paths, written by
#         dependency:build-classpath in dependency order).
# Output: - classes.jar (+ libs/*.jar) of every main AAR unpacked into target/classes,
#           of every test-only AAR into target/test-classes;
#         - app + library res compiled with aapt v1 into target/android/resources.ap_;
#         - R.java for the app package and every library package in target/generated-sources/r;
#         - target/android/test-config/com/android/tools/test_config.properties (Robolectric).
#         Only the app's R is full; each library package gets an R whose nested classes extend the app's.
# Needs : apt-get install aapt android-framework-res unzip (+ bash, perl, a JDK >= 11 for tools/Jetify.java)
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$BASE/target
A=$T/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${ANDROID_MAX_RES_API:-29}   # framework-res.apk is API 29: drop library res/*-vNN folders with NN > 29
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
MANIFEST=$BASE/src/main/AndroidManifest.xml

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-prep: '$tool' missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$A/aar" "$A/test-config" "$T/generated-sources/r"
mkdir -p "$A/aar" "$A/test-config/com/android/tools" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(split "$A/aars-main.txt")
mapfile -t ALL < <(split "$A/aars-all.txt")

res_args=(-S "$APP_RES")
declare -A seen_pkg=()
pkgs=()
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

jetify() { # $1 = jar, $2 = output dir
  local tools=$A/tools
  unzip -qo "$tools/jetifier-core.jar" default.generated.config -d "$tools"
  java -cp "$tools/asm.jar:$tools/asm-commons.jar" "$BASE/tools/Jetify.java" "$tools/default.generated.config" "$1" "$2"
}

unpack() { # $1 = aar file, $2 = where its classes go, $3 = 1 if its res/ takes part in the app's resources
  local aar=$1 dest=$2 withres=$3
  local d=$A/aar/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    case "$aar" in
      */androidx/*|*/com/google/android/material/*) unzip -qo "$d/classes.jar" -d "$dest" ;;
      *) # third-party AAR: if it still uses android.support.* types, rewrite them to AndroidX (Jetifier)
         rm -rf "$A/probe"; unzip -qo "$d/classes.jar" -d "$A/probe"
         if grep -rqlF 'android/support/' "$A/probe"; then jetify "$d/classes.jar" "$dest"; else cp -a "$A/probe/." "$dest/"; fi ;;
    esac
  fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi; done
  rm -f "$dest/module-info.class"
  [ "$withres" = 1 ] || return 0
  if [ -d "$d/res" ]; then
    for q in "$d"/res/*; do   # aapt v1 + API 29 framework cannot compile res that target newer APIs
      v=$(basename "$q" | grep -oE -- '-v[0-9]+$' | tr -dc '0-9' || true)
      if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then rm -rf "$q"; fi
    done
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/> and format="" on android: attrs in styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id(\s+name="[^"]*"\s*)/>}{<item type="id"$1/>}g;
        s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)}{$1$2}g;
        s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;' {} +
    # aapt v1 cannot resolve forward references "@id/x" to ids declared later: make them "@+id/x"
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    local p; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ -z "${seen_pkg[$p]:-}" ]; then seen_pkg[$p]=1; pkgs+=("$p"); fi
  fi
}

declare -A is_main=()
for f in "${MAIN[@]}"; do is_main[$f]=1; unpack "$f" "$T/classes" 1; done
for f in "${ALL[@]}"; do [ -n "${is_main[$f]:-}" ] || unpack "$f" "$T/test-classes" 0; done

assets_args=(); [ -d "$APP_ASSETS" ] && assets_args=(-A "$APP_ASSETS")
cmd=(aapt package -f -m --auto-add-overlay
  -M "$MANIFEST" "${res_args[@]}" "${assets_args[@]}"
  -I "$FRAMEWORK"
  -J "$T/generated-sources/r"
  -F "$A/resources.ap_")
printf '%q ' "${cmd[@]}" > "$A/aapt-command.txt"
"${cmd[@]}" > "$A/aapt.log" 2>&1 || { cat "$A/aapt.log" >&2; exit 1; }

{ # one full R (app package); each library package gets an R whose nested classes extend the app's
  appR="$T/generated-sources/r/${app_pkg//.//}/R.java"
  perl -pi -e 's/^(    public static) final (class \w+ \{)/$1 $2/' "$appR"
  kinds=$(grep -oE '^    public static class \w+' "$appR" | awk '{print $4}')
  for p in "${pkgs[@]}"; do
    mkdir -p "$T/generated-sources/r/${p//.//}"
    { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
      for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
      echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
  done
}

cat > "$A/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$APP_ASSETS
android_resource_apk=$A/resources.ap_
android_custom_package=$app_pkg
EOF
