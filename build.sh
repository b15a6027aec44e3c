#!/bin/bash -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target; rm -rf $T/a $T/g $T/c; mkdir $T/a $T/g $T/c
for f in $T/dependency/*.aar; do d=$T/a/$(basename $f .aar); unzip -qo $f -d $d; mkdir -p $d/res
 unzip -qod $T/c $d/classes.jar; S+=" -S $d/res"
 P+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-); done
sed -i 's/<id /<item type="id" /' $T/a/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $T/dependency/android-all-*.jar -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets -F $T/app.apk -mJ $T/g --custom-package com.getcapacitor.android --extra-packages ${P:1}
javac -d $T/c -cp "$T/c:$T/dependency/*" $(find src $C/java $T/g -name '*.java')
java -cp "src/test/resources:$T/c:$T/dependency/*" org.junit.runner.JUnitCore elrovik.com.MainActivityTest
