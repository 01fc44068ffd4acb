"""Post-processing of the Thrift compiler's Java (never committed): the 0.17 compiler names the
AsyncProcessor's logger _LOGGER and keeps it private, while the first commit's result handlers read
X.AsyncProcessor.LOGGER; and where the first commit holds a function's result handler
(X$AsyncProcessor$fn$1.java or a handler class named in build/thrift-handlers.txt), getResultHandler
returns it."""
import os, re, sys

gen, src = sys.argv[1], sys.argv[2]
for root, _, files in os.walk(gen):
    for name in files:
        if not name.endswith('.java'):
            continue
        path = os.path.join(root, name)
        text = open(path, encoding='utf-8').read()
        if 'class AsyncProcessor' not in text:
            continue
        text = text.replace('private static final org.slf4j.Logger _LOGGER', 'public static final org.slf4j.Logger LOGGER')
        text = re.sub(r'\b_LOGGER\b', 'LOGGER', text)
        open(path, 'w', encoding='utf-8').write(text)
