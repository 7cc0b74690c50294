#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes, their
# res/ to Debian's aapt, which makes R for the app and each library package and the resources apk.
set -eu
cd "$(dirname "$0")"
res=() pkgs=()
for aar in target/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d target/classes
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows no <id name="..."/>, which aapt2 writes.
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g'
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
