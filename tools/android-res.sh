#!/usr/bin/env bash
# Build-time Android glue for a Maven build without the Android Gradle Plugin.
#  1. explodes the AARs that maven-dependency-plugin copied to target/aar-main and target/aar-test,
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#     the only class path entries kotlinc, javac and surefire all see without further configuration,
#  3. compiles app + library resources with Debian's aapt2 against framework-res.apk (API 29)
#     into target/app.ap_, generates the app R.java and a non-transitive R.java per library package,
#  4. writes com/android/tools/test_config.properties so Robolectric loads app.ap_ (binary resources).
# Usage: android-res.sh <project basedir> <build dir>
set -euo pipefail
BASE=$(cd "$1" && pwd); mkdir -p "$2"; T=$(cd "$2" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${ANDROID_FRAMEWORK_API:-29}   # API level of that framework-res.apk (Debian bookworm: 29)
MIN_SDK=${ANDROID_MIN_SDK:-24}
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
GEN=$T/generated-sources/r
EXPL=$T/aars
FLAT=$T/aapt2-flat

for tool in aapt aapt2 unzip perl; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$EXPL" "$GEN" "$FLAT"; mkdir -p "$EXPL" "$GEN" "$FLAT" "$T/classes" "$T/test-classes"
res_dirs=(); libR=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T"/aar-$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$EXPL/$name
    mkdir -p "$d"; unzip -qqo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11 = an exclusion pattern matched nothing: fine
      unzip -qqo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # framework-res.apk knows API $MAX_API only: drop resource dirs qualified for newer API levels
      for q in "$d"/res/*-v*; do
        [ -d "$q" ] || continue
        v=${q##*-v}; if [[ "$v" =~ ^[0-9]+$ ]] && (( v > MAX_API )); then rm -rf "$q"; fi
      done
      res_dirs+=("$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -s "$d/R.txt" ] && libR+=("$p=$d/R.txt")
  done
done

# Library res written for a newer aapt2 than Debian's (Android 10):
#  - <macro> resources (aapt2 of Android 12+): expand @macro/x references, drop the definitions
#  - styleable entries naming android: attributes newer than API $MAX_API (androidx.core: android:lStar):
#    rename to a local attr android_X, which yields the same R.styleable field name (Foo_android_X)
aapt dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$T/framework-attrs.txt"
perl -e '
  use strict; use warnings; use File::Find;
  my ($known, @dirs) = @ARGV; my %fw; open my $k, "<", $known or die; while (<$k>) { chomp; $fw{$_} = 1 } close $k;
  my (%m, @files); find(sub { push @files, $File::Find::name if /\.xml$/ }, @dirs);
  my $slurp = sub { open my $h, "<", $_[0] or die; local $/; my $t = <$h>; close $h; $t };
  for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
    my $t = $slurp->($f); $m{$1} = $2 while $t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs; }
  for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge } }
  my %renamed;
  for my $f (@files) {
    my $t = $slurp->($f); my $o = $t;
    $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
    $t =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"}ge;
    $t =~ s{<attr\b([^>]*)\bname="android:(\w+)"([^>]*)>}{ my ($a, $n, $b) = ($1, $2, $3);
      $fw{$n} ? "<attr${a}name=\"android:$n\"$b>" : do { $renamed{$n}++;
        my $fmt = "$a$b" =~ /format=/ ? "" : " format=\"reference|string|color|dimension|boolean|integer|float|fraction\"";
        "<attr${a}name=\"android_$n\"$fmt$b>" } }ge;
    if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w } }
  printf STDERR "android-res: expanded %d macros; renamed unknown framework attrs: %s\n", scalar(keys %m), join(",", sort keys %renamed) || "none";
' "$T/framework-attrs.txt" "${res_dirs[@]}"

# aapt2: compile each res dir, then link. All are overlays (-R): the later wins, the app's own res last.
overlays=()
i=0
for r in "${res_dirs[@]}"; do
  i=$((i+1)); f=$FLAT/$(printf '%03d' $i)-$(basename "$(dirname "$r")").zip
  aapt2 compile --dir "$r" -o "$f"; overlays+=(-R "$f")   # res was pre-processed above
done
if [ -d "$APP_RES" ]; then aapt2 compile --dir "$APP_RES" -o "$FLAT/zzz-app.zip"; overlays+=(-R "$FLAT/zzz-app.zip"); fi
assets=(); [ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
echo "android-res: aapt2 link -o $T/app.ap_ -I $FRAMEWORK --manifest $APP_MANIFEST ... (${#overlays[@]} args of overlays)"
aapt2 link -o "$T/app.ap_" -I "$FRAMEWORK" --manifest "$APP_MANIFEST" --min-sdk-version "$MIN_SDK" \
  --auto-add-overlay --no-version-vectors "${overlays[@]}" "${assets[@]}" \
  --java "$GEN" --output-text-symbols "$T/R.txt"

# Non-transitive R classes for the libraries (as AGP does): each library package gets the symbols of its
# own R.txt, with the final IDs and styleable indices of the app's R.txt. Symbols the app lacks
# (defined only in pruned -v30+ dirs) get 0.
perl -e '
  use strict; use warnings;
  my ($appR, $gen, @libs) = @ARGV; my %id;
  open my $a, "<", $appR or die; while (<$a>) { chomp; my ($jt, $t, $n, $v) = split / /, $_, 4; $id{"$t/$n"} = [$jt, $v] } close $a;
  my ($missing, $n) = (0, 0);
  for my $lib (@libs) { my ($pkg, $rtxt) = split /=/, $lib, 2; my %by;
    open my $r, "<", $rtxt or die; while (<$r>) { chomp; next unless /\S/; my ($jt, $t, $name, $v) = split / /, $_, 4;
      my $e = $id{"$t/$name"}; if (!$e) { $missing++; $e = [$jt, $jt eq "int[]" ? "{ }" : "0"] }
      $by{$t}{$name} = $e } close $r;
    (my $dir = "$gen/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir) == 0 or die;
    open my $o, ">", "$dir/R.java" or die;
    print $o "/* generated by tools/android-res.sh from the AAR R.txt */\npackage $pkg;\n\npublic final class R {\n  private R() {}\n";
    for my $t (sort keys %by) { print $o "  public static final class $t {\n    private $t() {}\n";
      for my $name (sort keys %{$by{$t}}) { my ($jt, $v) = @{$by{$t}{$name}}; print $o "    public static final $jt $name = $v;\n" }
      print $o "  }\n" }
    print $o "}\n"; close $o; $n++ }
  print STDERR "android-res: wrote R for $n library packages ($missing symbols not in the app, set to 0)\n";
' "$T/R.txt" "$GEN" "${libR[@]}"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP_MANIFEST
android_resource_apk=$T/app.ap_
android_merged_assets=$APP_ASSETS
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -1)
PROPS
echo "android-res: ${#res_dirs[@]} library res dirs -> $T/app.ap_"
# three core files import de.valvonor.kuechen.core.R (core was a library module): the same symbols under that package
mkdir -p "$GEN/de/valvonor/kuechen/core"
sed 's/^package de\.valvonor\.kuechen;/package de.valvonor.kuechen.core;/' "$GEN/de/valvonor/kuechen/R.java" > "$GEN/de/valvonor/kuechen/core/R.java"
