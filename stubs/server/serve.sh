#!/bin/bash
# Starts (start) or stops (stop) the stand-in for the app's three web hosts: ContentServer on 127.0.0.1:443.
cd "$(dirname "$0")/../.." || exit 1
D=target/stub-server
case "$1" in
start)
    mkdir -p $D
    if [ -f $D/pid ] && kill -0 "$(cat $D/pid)" 2>/dev/null; then echo "content server already running"; exit 0; fi
    if [ ! -f $D/keystore.p12 ]; then
        rm -f $D/truststore.p12
        keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.cirt.gov.bd \
            -ext SAN=dns:www.cirt.gov.bd,dns:www.harbor-response.example,dns:www.incident-stats.example \
            -storetype PKCS12 -keystore $D/keystore.p12 -storepass changeit || exit 1
    fi
    if [ ! -f $D/truststore.p12 ]; then
        keytool -exportcert -rfc -alias stub -keystore $D/keystore.p12 -storepass changeit -file $D/server.pem || exit 1
        keytool -importcert -noprompt -alias stub -file $D/server.pem -storetype PKCS12 -keystore $D/truststore.p12 -storepass changeit || exit 1
    fi
    java stubs/server/ContentServer.java $D/keystore.p12 changeit stubs/server > $D/server.log 2>&1 &
    echo $! > $D/pid
    for i in $(seq 60); do
        (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && exit 0
        kill -0 "$(cat $D/pid)" 2>/dev/null || break
        sleep 0.5
    done
    echo "content server did not start, see $D/server.log" >&2
    exit 1
    ;;
stop)
    [ -f $D/pid ] && kill "$(cat $D/pid)" 2>/dev/null
    rm -f $D/pid
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 1
    ;;
esac
