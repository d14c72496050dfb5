#!/usr/bin/env bash
# Android build step, run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies).
# Usage: android.sh <project basedir> <project build dir> <asm jar> <asm-commons jar>
# 1. unzips each target/aar-files/*.aar into target/aar/<groupId.artifactId-version>/ (classes.jar, res/,
#    AndroidManifest.xml, R.txt, libs/) and the classes of classes.jar + libs/*.jar into target/classes;
#    each target/aar-test-files/*.aar's classes into target/test-classes
# 2. aapt (v1): target/generated-sources/r/**/R.java (app package + every AAR package that has resources)
#    and target/aapt/resources.ap_ (resources.arsc + compiled XML + manifest, loaded by Robolectric)
set -euo pipefail
base=$1
build=$2
asm_cp=$3:$4
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

# regex of the support-library names in build/jetifier-map.txt
jetify_re=$(grep -v -E '^[[:space:]]*(#|$)' "$base/build/jetifier-map.txt" | awk '{print $1}' | sed 's/\$/\\$/g' | paste -sd'|' -)
# unpack <aar> <dir for its contents> <class output dir>; skipped when already done for this file
unpack_aar() {
  local aar=$1 dir=$2 classes=$3
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir" "$classes"
  unzip -q -o "$aar" -d "$dir"
  # aapt v1 knows no <id name="x"/> element in values files (AGP's aapt2 does): write it as <item type="id">
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
  fi
  # AARs built against the support library (scwang90's SmartRefreshLayout 2.x) need Jetifier's rewrite
  if unzip -p "$dir/classes.jar" | grep -a -E "$jetify_re" >/dev/null; then
    java -cp "$asm_cp" "$base/build/Jetify.java" "$base/build/jetifier-map.txt" "$dir/classes.jar"
  fi
  local jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  touch "$dir/.done"
}
n=0
for aar in "$build"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); unpack_aar "$aar" "$build/aar/$name" "$build/classes"; n=$((n+1))
done
for aar in "$build"/aar-test-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); unpack_aar "$aar" "$build/aar-test/$name" "$build/test-classes"; n=$((n+1))
done
echo "android.sh: $n AARs unpacked"

out=$build/aapt
gen=$build/generated-sources/r
# skip aapt when nothing it reads changed since the last run (keeps javac's incremental check quiet)
if [ -f "$out/resources.ap_" ] && [ -d "$gen" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
     "$base/build" "$build/aar-files" $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" ) \
     -newer "$out/resources.ap_" -print -quit)" ]; then
  echo "aapt: up to date"
  exit 0
fi
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen"

# app resources first: with several -S, the leftmost definition of a resource wins
args=(package -f -m --auto-add-overlay
      -M "$base/src/main/AndroidManifest.xml"
      -I "$fw"
      -J "$gen"
      -F "$out/resources.ap_"
      -S "$base/src/main/res")
# aapt v1 refuses asset names outside ASCII ("Invalid filename"): it packs a copy of the others,
# and jar adds the rest to the apk after it
assets=$base/src/main/assets
wide=()
if [ -d "$assets" ]; then
  rm -rf "$build/assets"; mkdir -p "$build/assets"
  (cd "$assets" && find . -type f | LC_ALL=C grep -v '[^ -~]' | xargs -r -d '\n' cp --parents -t "$build/assets")
  mapfile -t wide < <(cd "$assets" && find . -type f | LC_ALL=C grep '[^ -~]' | sed 's#^\./#assets/#')
  args+=(-A "$build/assets")
fi

pkgs=()
for d in "$build"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && args+=(-S "$d/res")
  # an AAR needs its own R class when it has resources (R.txt lists them, including its dependencies')
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  args+=(--extra-packages "$extra")
fi

printf 'aapt'; printf ' %q' "${args[@]}"; echo
aapt "${args[@]}"
[ ${#wide[@]} -gt 0 ] && (cd "$base/src/main" && LC_ALL=C.UTF-8 jar ufM "$out/resources.ap_" "${wide[@]}")
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
echo "aapt: $(find "$gen" -name R.java | wc -l) R.java files, $(stat -c %s "$out/resources.ap_") bytes in resources.ap_"
