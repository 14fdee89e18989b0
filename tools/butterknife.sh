#!/usr/bin/env bash
# Runs butterknife-compiler 10.2.3 (ButterKnifeProcessor) on JDK 17 as a separate `javac -proc:only`
# over a chosen list of files: every source with @BindView/@OnClick... that has NO hand-written
# <Class>_ViewBinding.java next to it. Output: target/generated-sources/butterknife.
# usage: butterknife.sh <basedir>
# needs (made by the pom in initialize/generate-sources): target/compile-classpath.txt,
#   target/processors/butterknife/*.jar, target/classes (AAR classes), target/generated-sources/aapt (R, R2)
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$BASE/target
SRC=$BASE/src/main/java
OUT=$T/generated-sources/butterknife
LIST=$T/butterknife-files.txt
rm -rf "$OUT" "$T/butterknife-classes"; mkdir -p "$OUT" "$T/butterknife-classes"

: > "$LIST"
grep -rlE '@(BindView|BindViews|OnClick|OnLongClick|OnTextChanged|OnCheckedChanged|OnItemClick|OnTouch|BindString|BindColor|BindDimen|BindDrawable)\b' "$SRC" --include='*.java' | sort |
while read -r f; do
  [ -f "${f%.java}_ViewBinding.java" ] && continue    # hand-written binding exists: leave it alone
  echo "$f" >> "$LIST"
done
n=$(wc -l < "$LIST")
if [ "$n" -eq 0 ]; then echo "butterknife: nothing to generate"; exit 0; fi

PROC=$(ls "$T"/processors/butterknife/*.jar | paste -sd: -)
CP="$T/classes:$(cat "$T/compile-classpath.txt")"
# stand-ins (stubs/*) are source roots too: base classes of the bound files import them
STUBS=$(ls -d "$BASE"/stubs/*/ 2>/dev/null | paste -sd: -)
# ButterKnifeProcessor reaches into javac internals (TreeScanner, Symbol, Name): export exactly those
# (without them: IllegalAccessError ... module jdk.compiler does not export com.sun.tools.javac.tree).
JOPTS=()
for p in tree code util; do
  JOPTS+=("-J--add-exports=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED")
done
javac "${JOPTS[@]}" -proc:only -implicit:none -nowarn -encoding UTF-8 \
  -processorpath "$PROC" -processor butterknife.compiler.ButterKnifeProcessor \
  -classpath "$CP" \
  -sourcepath "$SRC:$T/generated-sources/aapt:$STUBS" \
  -s "$OUT" -d "$T/butterknife-classes" \
  @"$LIST"
echo "butterknife: $n file(s) -> $(find "$OUT" -name '*_ViewBinding.java' | wc -l) binding(s)"
