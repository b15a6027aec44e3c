#!/bin/bash -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
cd target; rm -rf a g c; mkdir a g c
for f in dependency/*.aar; do d=a/$(basename $f .aar); unzip -qo $f -d $d; mkdir -p $d/res
 unzip -qod c $d/classes.jar; S+=" -S $d/res"
 P+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-); done
sed -i 's/<id /<item type="id" /' a/*/res/values/values.xml
cd ..; aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I target/dependency/android-all-*.jar -S src/main/res -S $C/res ${S//-S /-S target/} -A src/main/assets -A $C/assets -F target/app.apk -mJ target/g --custom-package com.getcapacitor.android --extra-packages ${P:1}
javac -d target/c -cp "target/c:target/dependency/*" $(find src $C/java target/g -name *.java)
java -cp "src/test/resources:target/c:target/dependency/*" org.junit.runner.JUnitCore elrovik.com.MainActivityTest
