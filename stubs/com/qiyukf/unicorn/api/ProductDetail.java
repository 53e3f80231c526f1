package com.qiyukf.unicorn.api;

import java.util.List;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public class ProductDetail {
    public String title, picture, desc, note, url, actionText;
    public boolean alwaysSend, sendByUser;
    public List<Tag> tags;

    public static class Tag {
        public String label, url, focusIframe, data;

        public void setLabel(String label) { this.label = label; }

        public void setUrl(String url) { this.url = url; }

        public void setFocusIframe(String focusIframe) { this.focusIframe = focusIframe; }

        public void setData(String data) { this.data = data; }
    }

    public static class Builder {
        private final ProductDetail d = new ProductDetail();

        public Builder setTitle(String v) { d.title = v; return this; }

        public Builder setPicture(String v) { d.picture = v; return this; }

        public Builder setDesc(String v) { d.desc = v; return this; }

        public Builder setNote(String v) { d.note = v; return this; }

        public Builder setUrl(String v) { d.url = v; return this; }

        public Builder setActionText(String v) { d.actionText = v; return this; }

        public Builder setTags(List<Tag> v) { d.tags = v; return this; }

        public Builder setAlwaysSend(boolean v) { d.alwaysSend = v; return this; }

        public Builder setSendByUser(boolean v) { d.sendByUser = v; return this; }

        public ProductDetail build() { return d; }
    }
}
