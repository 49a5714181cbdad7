package com.drasatia.alwayson.services
