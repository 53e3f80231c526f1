package com.sysavan.settingsmodule.bean

import com.sysavan.settingsmodule.api.bean.AttachInfo4User

class UploadResponse4User {
    /**
     * "attachs": [
        {
            "create_time": "1569045660.808701",
            "attach_size": 971832,
            "id": "2720702663780471",
            "attach_suffix": ".jpg",
            "attach_type": "image"
        }
    ]
     */
    var attachs: List<AttachInfo4User>? = null

}
