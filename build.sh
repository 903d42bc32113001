#!/bin/sh
# Builds the app with Capacitor and runs its Robolectric test.
set -e
T=target C=target/package/capacitor/src/main
mkdir -p $T/a $T/c/com/android/tools
[ -d $C ] || (cd $T && npm pack -s @capacitor/android@6.2.2 && tar xzf *.tgz)
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath $T/cp
for a in $(tr : ' ' <$T/cp); do case $a in *.aar) unzip -qo $a -d $T/a/${a##*/}; esac; done
for r in $T/a/*/res $C/res; do aapt2 compile --dir $r -o $r.zip; done
aapt2 compile --dir src/main/res -o $T/app.zip
P=$(cat $T/cp)$(printf :%s $T/a/*/classes.jar)
aapt2 link -o $T/app.apk -I $(grep -o '[^:]*android-all[^:]*' $T/cp) --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --custom-package com.getcapacitor.android --java $T/g -A src/main/assets -A $C/assets \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/a/*/AndroidManifest.xml | paste -sd:) \
  $(printf ' -R %s' $T/a/*/res.zip $C/res.zip $T/app.zip)
javac -nowarn -d $T/c -cp $P $(find src/*/java $C/java $T/g -name '*.java')
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/app.apk' >$T/c/com/android/tools/test_config.properties
echo sdk=35 >$T/c/robolectric.properties
java -cp $T/c:$P org.junit.runner.JUnitCore com.garvevel.dhiwarsamajcg.MainActivityTest
