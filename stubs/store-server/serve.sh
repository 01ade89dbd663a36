#!/bin/sh
# Stand-in for the app store's server (not served here): a plain static file server over www/,
# which holds the store JSON at apps/matrix/com.zalrobex.capricornsecret.json (two groups, three
# banners; made-up sample data, icons and banners as one-colour data: URIs).
# Usage: stubs/store-server/serve.sh [port]   (default 8000)
# Point StoreActivity at it with the extra extra_domain_url = "http://127.0.0.1:<port>/" on this
# machine (Robolectric), or "http://10.0.2.2:<port>/" from an emulator. The trailing slash matters.
cd "$(dirname "$0")/www" && exec python3 -m http.server "${1:-8000}" --bind 127.0.0.1
