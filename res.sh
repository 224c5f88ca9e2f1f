# Unpacks the AAR dependencies (Maven puts no AAR on a class path) and makes R and the resource apk with aapt.
# $1: the build directory (target by default).
set -e
T=${1:-target}
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools $T/aar
S=(-S src/main/res); P=()
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename $a .aar); d=$T/aar/$n
  [ -d $d ] || unzip -qo $a -d $d
  case $a in $T/test-aars/*) out=$T/test-classes;; *) out=$T/classes;; esac
  [ -f $d/classes.jar ] && (cd $out && unzip -qo "$d/classes.jar")
  case $a in $T/aars/*) if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then S+=(-S $d/res); P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi;; esac
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml "${S[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.privenia.warenq\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
