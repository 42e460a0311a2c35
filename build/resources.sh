#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes on the
# class path (target/classes, test ones in target/test-classes) and runs Debian's aapt over the
# app's and the AARs' resources: R classes into target/r, the resource table into target/resources.ap_.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/test-classes $t/r $t/aar-x
res=(-S src/main/res)
pkgs=(stark.common.basic)
for scope in main test; do
  for aar in $t/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$t/aars/main/$name.aar" ] && continue
    dir=$t/aar-x/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      # aapt v1 does not know <id name="x"/>: write it as an item
      if [ -d "$dir/res" ]; then grep -rlE "<id name=" "$dir/res" | xargs -r sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' || true; fi
    fi
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  --extra-packages "$extra" -J $t/r -F $t/resources.ap_
