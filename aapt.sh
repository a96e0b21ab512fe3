#!/bin/bash
# 解开 target/aar 里的 aar：classes.jar 进 target/classes，再用 Debian 的 aapt 为应用和每个库生成 R 与 target/resources.ap_
set -e
cd "$(dirname "$0")"
t=target; mkdir -p $t/classes $t/generated-sources/r $t/aar-res
res=(); pkgs=()
for a in $t/aar/*.aar; do
  d=$t/aar-res/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $t/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
