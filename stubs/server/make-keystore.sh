#!/bin/sh
# Makes the TLS material and the JVM hosts file for the stand-in for the app's servers
# (stubs/server): nothing of it is committed. Usage: make-keystore.sh OUTPUT_DIR
#   standin.p12    key and self-signed certificate (SAN: every name in hosts.txt and localhost),
#                  PKCS12, password "standin"; the server reads it through -Dstandin.keystore
#   truststore.p12 that certificate alone, password "standin", for -Djavax.net.ssl.trustStore
#   standin.pem    the same certificate as PEM (for curl --cacert)
#   hosts          "127.0.0.1 name" lines for -Djdk.net.hosts.file
set -eu
out=${1:?usage: make-keystore.sh OUTPUT_DIR}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
names=$(grep -v '^[[:space:]]*$' "$here/hosts.txt")
san="dns:localhost,ip:127.0.0.1"
for h in $names; do san="$san,dns:$h"; done
rm -f "$out/standin.p12" "$out/truststore.p12" "$out/standin.pem" "$out/hosts"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
  -ext "SAN=$san" -ext "BC:c=ca:true" -keystore "$out/standin.p12" -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -rfc -alias standin -keystore "$out/standin.p12" -storetype PKCS12 -storepass standin -file "$out/standin.pem"
keytool -importcert -noprompt -alias standin -file "$out/standin.pem" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass standin
for h in localhost $names; do echo "127.0.0.1 $h"; done > "$out/hosts"
