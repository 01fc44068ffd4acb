"""Post-processing of the Thrift compiler's Java (never committed): the 0.17 compiler names the
AsyncProcessor's logger _LOGGER and keeps it private, while the committed result handlers read
X.AsyncProcessor.LOGGER; and where src/main/java holds a function's result handler (a class that
implements AsyncMethodCallback and is built from X.AsyncProcessor.fn, fcall, fb and seqid: the
*Callback files), getResultHandler returns it instead of the compiler's anonymous class. Files still listed in the exclusion list are not built, so their handlers are not
used."""
import os, re, sys

gen, src = sys.argv[1], sys.argv[2]
excluded = set()
if len(sys.argv) > 3 and os.path.exists(sys.argv[3]):
    excluded = {l.strip() for l in open(sys.argv[3], encoding='utf-8') if l.strip()}

# (package, service, function) -> handler class (fully qualified)
handlers = {}
for root, _, files in os.walk(src):
    for name in files:
        if not name.endswith('.java'):
            continue
        path = os.path.join(root, name)
        if path in excluded or os.path.relpath(path) in excluded:
            continue
        text = open(path, encoding='utf-8').read()
        if 'AsyncMethodCallback' not in text or 'AsyncFrameBuffer' not in text:
            continue
        cls = re.search(r'^\s*(?:public\s+|final\s+)*class\s+([\w$]+)\s+implements', text, re.M)
        pkg = re.search(r'^package\s+([\w.]+);', text, re.M)
        if not cls or not pkg:
            continue
        cls, pkg = cls.group(1), pkg.group(1)
        ctor = re.search(r'(?<![\w$])%s\s*\(\s*(?:final\s+)?([\w.$]+)(?:<[^>]*>)?\s+[\w$]+\s*,' % re.escape(cls), text)
        if not ctor:
            continue
        owner = ctor.group(1).split('.')
        fn = owner[-1]
        svc = owner[-3] if len(owner) >= 3 and owner[-2] == 'AsyncProcessor' else None
        svc_pkg = '.'.join(owner[:-3]) if len(owner) > 3 else None
        if svc is None:
            m = re.search(r'import\s+([\w.]+)\.(\w+)\.(?:AsyncProcessor|%s_result)\s*;' % re.escape(fn), text)
            if m:
                svc_pkg, svc = m.group(1), m.group(2)
            else:
                m = re.search(r'\b(\w+)\.AsyncProcessor\b', text)
                if not m:
                    continue
                svc = m.group(1)
        imp = re.search(r'import\s+([\w.]+)\.%s\s*;' % re.escape(svc), text)
        if svc_pkg is None:
            svc_pkg = imp.group(1) if imp else pkg
        handlers[(svc_pkg, svc, fn)] = pkg + '.' + cls


def replace_handler(text, fn, handler):
    start = re.search(r'public static class %s<I extends AsyncIface> extends org\.apache\.thrift\.AsyncProcessFunction<' % re.escape(fn), text)
    if not start:
        return text
    m = re.compile(r'getResultHandler\([^)]*\)\s*\{').search(text, start.end())
    if not m:
        return text
    i, depth = m.end(), 1
    while depth:
        c = text[i]
        depth += 1 if c == '{' else -1 if c == '}' else 0
        i += 1
    body = ('\n        final org.apache.thrift.AsyncProcessFunction fcall = this;\n'
            '        return new %s(this, fcall, fb, seqid);\n      }' % handler)
    return text[:m.end()] + body + text[i:]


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
        pkg = re.search(r'^package\s+([\w.]+);', text, re.M).group(1)
        svc = name[:-5]
        for (hp, hs, fn), handler in handlers.items():
            if hp == pkg and hs == svc:
                text = replace_handler(text, fn, handler)
        open(path, 'w', encoding='utf-8').write(text)
