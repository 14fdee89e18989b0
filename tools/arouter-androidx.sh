#!/usr/bin/env bash
# ARouter 1.5.2 knows fragments as android.app.Fragment or android.support.v4.app.Fragment; Gradle's
# jetifier renames the latter to androidx.fragment.app.Fragment in its compiler and runtime. This does
# the same rename here: in the copied arouter-compiler jar (so @Route on an androidx Fragment compiles)
# and in the unpacked runtime's _ARouter (so navigation() hands an androidx Fragment its arguments).
# Usage: arouter-androidx.sh <target dir>. Each name is one length-prefixed class-file constant, swapped whole.
set -euo pipefail
T=$1
rename() { # <file> <separator>
  perl -0777 -pi -e "s{\\x01\\x00\\x1fandroid$2support$2v4$2app$2Fragment}{\\x01\\x00\\x1eandroidx$2fragment$2app$2Fragment}g" "$1"
}
R=$T/classes/com/alibaba/android/arouter/launcher/_ARouter.class
[ -f "$R" ] && rename "$R" /
J=$T/processors/arouter/arouter-compiler-1.5.2.jar
W=$T/processors/arouter/jetify
rm -rf "$W"; mkdir -p "$W"
(cd "$W" && unzip -qo "$J" 'com/alibaba/android/arouter/compiler/*' && grep -rl 'android\.support\.v4\.app\.Fragment' . | while read -r f; do rename "$f" .; done || true)
(cd "$W" && jar uf "$J" com)
rm -rf "$W"
